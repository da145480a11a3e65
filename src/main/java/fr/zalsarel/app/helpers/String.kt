/*
 * Removes accents by decomposing the text to NFD and then deleting the combining marks, so é
 * becomes e.
 */
package fr.zalsarel.app.helpers

import java.text.Normalizer

fun String.stripAccents() : String {
    var value = Normalizer.normalize(this, Normalizer.Form.NFD)
    value = value.replace("[\\p{InCombiningDiacriticalMarks}]".toRegex(), "")
    return value
}
