/*
 * Pads a bitmap into a transparent square whose side is its larger dimension, with the source
 * centred; e.g. 100×60 becomes 100×100, drawn 20 pixels down.
 */
package fr.zalsarel.app.utilities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import kotlin.math.max

fun createSquaredBitmap(srcBmp: Bitmap): Bitmap {
    val dim = max(srcBmp.width, srcBmp.height)
    val dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(dstBmp)
    canvas.drawColor(Color.TRANSPARENT)

    canvas.drawBitmap(
        srcBmp, (dim - srcBmp.width) / 2.0f,
        (dim - srcBmp.height) / 2.0f,
        null
    )

    return dstBmp
}
