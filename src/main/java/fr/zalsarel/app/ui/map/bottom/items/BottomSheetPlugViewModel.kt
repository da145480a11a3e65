/*
 * Item view model for one plug option of a station.
 */
package fr.zalsarel.app.ui.map.bottom.items

import fr.zalsarel.app.ui.utils.ItemViewModel
import fr.zalsarel.core.internal.model.local.ChargePoint

class BottomSheetPlugViewModel(val chargePoint: ChargePoint, val stationId: String) : ItemViewModel {

    /**
     * Two items are equal when plug and power match; stationId and other ChargePoint fields are
     * ignored. hashCode combines the same two values, so equal items hash alike.
     */
    override fun equals(other: Any?) = if (other is BottomSheetPlugViewModel)
        other.chargePoint.plug == chargePoint.plug && other.chargePoint.power == chargePoint.power
    else super.equals(other)

    override fun hashCode() =
        31 * chargePoint.plug.hashCode() + chargePoint.power.hashCode()
}
