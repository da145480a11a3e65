/*
 * Queries the charge-price service for charging stations inside a map area, narrowed by operator
 * ids, minimum power and free charging, and returns the raw Response holding the stations,
 * included entries and station metadata.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.common.models.MapBounds
import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.MetaChargeStation
import fr.zalsarel.core.internal.remote.other.data.ChargingStation
import fr.zalsarel.core.internal.remote.other.data.Included
import retrofit2.Response

/**
 * Represents [ChargingStation] list request.
 */
internal class ChargingStationsRequestLambda(
    private val controller: ChargePriceDataControllerImpl,
    private val latLngBounds: MapBounds,
    private val empIds: String,
    private val chargePointsPowerGte: Float?,
    private val freeCharging: Boolean
) {

    /**
     * Bounds go out as northeast latitude, southwest latitude, northeast longitude, southwest
     * longitude, which differs from the GoingElectric order; the fifth argument is always null, an
     * empty empIds becomes null (while "a,b" stays as is), and freeCharging=false sends null.
     */
    suspend operator fun invoke(): Response<ChargePriceResponse<List<ChargingStation>, List<Included>, MetaChargeStation>> =
        controller.chargePriceService.getChargingStations(
            latLngBounds.northeast.latitude,
            latLngBounds.southwest.latitude,
            latLngBounds.northeast.longitude,
            latLngBounds.southwest.longitude,
            null,
            empIds.ifEmpty { null },
            chargePointsPowerGte,
            if (freeCharging) true else null
        )
}
