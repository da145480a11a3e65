/*
 * Implements ResourcesProvider by forwarding each lookup to the Context it was built with.
 */
package fr.zalsarel.app.helpers

import android.content.Context

class ResourcesProviderImpl(
    private val context: Context
) : ResourcesProvider {
    override fun getString(stringResId: Int): String {
        return context.getString(stringResId)
    }

    override fun getString(stringResId: Int, vararg formatArgs: Any): String {
        // The spread operator passes each format argument on its own, not the whole array as a
        // single argument.
        return context.getString(stringResId, *formatArgs)
    }

    override fun getColor(colorResId: Int): Int {
        return context.getColor(colorResId)
    }
}
