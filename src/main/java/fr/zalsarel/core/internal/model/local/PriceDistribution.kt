/*
 * Holds a required kwh value plus optional session and minute values, which are null when absent.
 */
package fr.zalsarel.core.internal.model.local

data class PriceDistribution(
    val kwh: Double,
    val session: Double? = null,
    val minute: Double? = null
)
