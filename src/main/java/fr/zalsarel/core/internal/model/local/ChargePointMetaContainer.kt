/*
 * Pairs a goal value with a list of nested charge-session entries, each able to report its average
 * power.
 */
package fr.zalsarel.core.internal.model.local

data class ChargePointMetaContainer(
    val goal: Int,
    val meta: List<ChargePoint>
) {

    data class ChargePoint(
        val duration: Double,
        val energy: Double,
        val plug: String,
        val power: Double
    ) {
        /**
         * Computes energy divided by duration, times 60, to one decimal in the default locale: 10
         * over 30 gives "20.0".
         */
        val powerAvg: String
            get() = String.format("%.1f", (energy / duration) * 60)
    }
}
