/*
 * Orders charge points by temporaryDisable in ascending order, with nulls first as compareValues
 * does, and throws on the cast for non-ChargePoint elements.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.core.internal.model.local.ChargePoint

import kotlin.comparisons.compareValues

internal class OpenBottomSheetTemporaryDisableComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as ChargePoint).temporaryDisable,
        (o2 as ChargePoint).temporaryDisable
    )
}
