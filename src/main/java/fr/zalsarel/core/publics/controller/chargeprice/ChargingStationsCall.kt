/*
 * Turns map bounds and filters into one charging-station query on the charge-price service,
 * returning the raw Retrofit response for ChargingStationsBlock to wrap.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.common.models.MapBounds
import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.MetaChargeStation
import fr.zalsarel.core.internal.remote.other.data.ChargingStation
import fr.zalsarel.core.internal.remote.other.data.Included
import retrofit2.Response

// call for charging stations for a specific region
internal class ChargingStationsCall (
    private val impl: ChargePriceDataControllerImpl,
    private val latLngBounds: MapBounds,
    private val empIds: String,
    // minimum charge point power filter
    private val chargePointsPowerGte: Float?,
    // only free charging stations when set
    private val freeCharging: Boolean,
){

    /**
     * The northeast and southwest corners are split into four coordinates, and zoomLevel is always
     * null. An empty empIds string is sent as null. freeCharging is sent as true when set and as
     * null, never false, when not.
     */
    suspend operator fun invoke(): Response<ChargePriceResponse<List<ChargingStation>, List<Included>, MetaChargeStation>> {
        // request to make
        return impl.chargePriceService.getChargingStations(
            northEastLat = latLngBounds.northeast.latitude,
            southWestLat = latLngBounds.southwest.latitude,
            northEastLng = latLngBounds.northeast.longitude,
            southWestLng = latLngBounds.southwest.longitude,
            zoomLevel = null,
            evmpIds = empIds.ifEmpty { null },
            chargePointsPowerGte = chargePointsPowerGte,
            freeCharging = freeCharging.takeIf{ it },
        )
    }

}
