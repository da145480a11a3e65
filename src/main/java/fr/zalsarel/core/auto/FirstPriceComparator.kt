/*
 * Orders ChargePriceData ascending by the first price of its first price distribution.
 */
package fr.zalsarel.core.auto

import fr.zalsarel.core.internal.model.local.ChargePriceData
import java.util.Comparator

class FirstPriceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val firtsPrice = (o1 as ChargePriceData).priceDistribution.firstOrNull()?.prices?.firstOrNull()?.price
        val secondPrice = (o2 as ChargePriceData).priceDistribution.firstOrNull()?.prices?.firstOrNull()?.price
        // compareValues ranks null lowest, so entries with no first price sort ahead of priced
        // ones.
        return compareValues(firtsPrice, secondPrice)
    }
}
