/*
 * Pairs a goal value with the list of price entries.
 */
package fr.zalsarel.core.internal.model.local

data class ChargePointPricesContainer(
    val goal: Int,
    val prices: List<ChargePointPrices>
)
