/*
 * Orders ChargePriceData ascending by the price matching the given ChargePoint's plug and power,
 * searched only in each entry's first price distribution. Elements must be ChargePriceData, or the
 * cast throws.
 */
package fr.zalsarel.core.auto

import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceData
import java.util.Comparator

class PlugPriceComparator<T>(private val point: ChargePoint) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {

        val first = (o1 as ChargePriceData)
        val firstDistribution = first.priceDistribution.firstOrNull()
        // A missing distribution or no matching plug and power falls back to 999999f, so such
        // entries sort after any lower real price.
        val firtsPrice = firstDistribution?.prices?.firstOrNull { price ->
            price.plug == this@PlugPriceComparator.point.plug &&
                    price.power == this@PlugPriceComparator.point.power
        }?.price ?: 999999f

        val second = (o2 as ChargePriceData)
        val secondDistribution = second.priceDistribution.firstOrNull()
        val secondPrice = secondDistribution?.prices?.firstOrNull { price ->
            price.plug == this@PlugPriceComparator.point.plug &&
                    price.power == this@PlugPriceComparator.point.power
        }?.price ?: 999999f

        // Two entries that both fell back compare equal.
        return firtsPrice.compareTo(secondPrice)
    }
}
