/*
 * Contract for turning fractions into percent text, with Double and Float overloads.
 */
package fr.zalsarel.core.internal.module.formatter.percent

interface PercentFormatter {
    fun format(value: Double) : String
    fun format(value: Float) : String
}
