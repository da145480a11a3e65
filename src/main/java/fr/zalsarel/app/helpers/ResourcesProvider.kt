/*
 * Abstracts string and colour resource lookups so callers can fetch them without holding an
 * Android Context.
 */
package fr.zalsarel.app.helpers

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

interface ResourcesProvider {
    fun getString(@StringRes stringResId: Int): String
    fun getString(@StringRes stringResId: Int, vararg formatArgs: Any): String
    fun getColor(@ColorRes colorResId: Int): Int
}
