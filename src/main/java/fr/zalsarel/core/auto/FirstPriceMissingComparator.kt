/*
 * Orders ChargePriceData so entries with a first price come before those without, ignoring the
 * price values themselves.
 */
package fr.zalsarel.core.auto

import fr.zalsarel.core.internal.model.local.ChargePriceData
import java.util.Comparator

class FirstPriceMissingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val firtsPrice = (o1 as ChargePriceData).priceDistribution.firstOrNull()?.prices?.firstOrNull()?.price
        val secondPrice = (o2 as ChargePriceData).priceDistribution.firstOrNull()?.prices?.firstOrNull()?.price
        // false sorts before true, so a priced entry against an unpriced one gives -1.
        return (firtsPrice == null).compareTo(secondPrice == null)

    }
}
