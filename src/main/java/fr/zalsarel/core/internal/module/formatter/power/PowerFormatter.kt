/*
 * Contract for turning power values into short numeric text, with Double and Float overloads.
 */
package fr.zalsarel.core.internal.module.formatter.power

interface PowerFormatter {
    fun format(value: Double) : String
    fun format(value: Float) : String
}
