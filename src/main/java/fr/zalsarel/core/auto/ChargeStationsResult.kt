/*
 * Fetches charging stations around a coordinate through handleApi, applying the controller's power
 * and free-charge map filters.
 */
package fr.zalsarel.core.auto

import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.MetaChargeStation
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.internal.remote.other.data.ChargingStation
import fr.zalsarel.core.internal.remote.other.data.Included

internal suspend fun AutoDataControllerImpl.chargeStationsResult(
    longitude: Double,
    latitude: Double,
    mapRadius: Int,
    amount: Int
): NetworkResult<ChargePriceResponse<List<ChargingStation>, List<Included>, MetaChargeStation>> {
    return handleApi {
        // The free-charge filter is passed as true only when enabled, otherwise as null rather
        // than false.
        chargePriceService.getChargingStations(
            longitude,
            latitude,
            mapRadius,
            mapFilterPower.toFloat(),
            if (mapFilterFreeCharge) true else null,
            amount
        )
    }
}
