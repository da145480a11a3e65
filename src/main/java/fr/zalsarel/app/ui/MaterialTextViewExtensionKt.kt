/*
 * Underlines a MaterialTextView by adding the underline paint flag and keeping its existing flags.
 */
@file:JvmName("MaterialTextViewExtensionKt")

package fr.zalsarel.app.ui

import android.graphics.Paint
import com.google.android.material.textview.MaterialTextView

fun MaterialTextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
