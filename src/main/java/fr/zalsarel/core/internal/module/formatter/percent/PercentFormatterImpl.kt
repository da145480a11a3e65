/*
 * Formats fractions as percent text with one NumberFormat built for the default locale. That
 * formatter is shared through a single lazily created instance returned by getInstance.
 */
package fr.zalsarel.core.internal.module.formatter.percent

import java.text.NumberFormat

internal class PercentFormatterImpl : PercentFormatter {
    /**
     * A percent format multiplies by 100 and shows no fraction digits by default, so 0.256 becomes
     * 26, with sign and spacing set by the locale.
     */
    private val defaultFormat = NumberFormat.getPercentInstance()

    init {
        defaultFormat.minimumFractionDigits = 0
    }

    override fun format(value: Double) = defaultFormat.format(value)

    override fun format(value: Float) = defaultFormat.format(value)

    companion object {
        @Volatile
        private var instance: PercentFormatterImpl? = null

        fun getInstance(): PercentFormatterImpl {
            // The volatile read skips the lock once the instance exists, and the second check
            // inside synchronized stops two racing threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: PercentFormatterImpl()
                    .also {
                        instance = it
                    }
            }
        }
    }
}
