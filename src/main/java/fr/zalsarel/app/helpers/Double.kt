/*
 * Formats a double with up to two decimals, dropping trailing zeros, then a space and suffix: 3.50
 * with km gives 3.5 km.
 */
package fr.zalsarel.app.helpers

import java.text.DecimalFormat

fun Double.format(suffix: String) : String {
    val df = DecimalFormat("######.##")
    return "${df.format(this)} $suffix"
}
