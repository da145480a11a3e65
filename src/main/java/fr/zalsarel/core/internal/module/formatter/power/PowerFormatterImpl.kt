/*
 * Formats power values with at most one decimal, cutting off extra digits instead of rounding. One
 * shared instance is created lazily by getInstance.
 */
package fr.zalsarel.core.internal.module.formatter.power

import java.math.RoundingMode
import java.text.DecimalFormat

internal class PowerFormatterImpl : PowerFormatter {

    /**
     * At most one fraction digit and no trailing zero, so 5.0 prints as 5; the decimal separator
     * follows the default locale.
     */
    private val format = DecimalFormat("0.#")

    init {
        // DOWN truncates toward zero, so 12.39 gives 12.3 and -1.99 gives -1.9.
        format.roundingMode = RoundingMode.DOWN
    }

    override fun format(value: Double): String {
        return format.format(value)
    }

    /**
     * The Float reaches DecimalFormat as a boxed Number and is read as a double, so 2.3f, stored
     * as 2.29999995..., prints as 2.2 under DOWN.
     */
    override fun format(value: Float): String {
        return format.format(value)
    }

    companion object {
        @Volatile
        private var instance: PowerFormatterImpl? = null

        fun getInstance(): PowerFormatterImpl {
            // The instance is created under the lock on the first call, and later calls return it
            // without locking.
            return instance ?: synchronized(this) {
                instance ?: PowerFormatterImpl().also {
                    instance = it
                }
            }
        }
    }
}
