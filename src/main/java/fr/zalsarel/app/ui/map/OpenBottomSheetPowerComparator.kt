/*
 * Orders charge points by power, highest first, because o2 is passed before o1 to compareValues.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.core.internal.model.local.ChargePoint

import kotlin.comparisons.compareValues

internal class OpenBottomSheetPowerComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o2 as ChargePoint).power,
        (o1 as ChargePoint).power
    )
}
