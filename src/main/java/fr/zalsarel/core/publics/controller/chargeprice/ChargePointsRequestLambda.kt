/*
 * Sends one GoingElectric charge-points query for a map area: the constructor holds the viewport
 * and filters, and each invoke calls the controller's goingElectricService and suspends until the
 * Response arrives.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.common.models.MapBounds
import fr.zalsarel.core.internal.remote.goingelectric.data.ChargePointsResult
import retrofit2.Response

/**
 * Represents the chargePoints result request call.
 */
internal class ChargePointsRequestLambda(
    private val controller: ChargePriceDataControllerImpl,
    private val latLngBounds: MapBounds,
    private val freeCharging: Boolean,
    private val openNow: Boolean,
    private val chargePointsPowerGte: Float?,
    private val goingElectricChargecardIds: String?
) {

    /**
     * Corners go out as northeast latitude and longitude, then southwest latitude and longitude;
     * the seventh argument is always null, and each false flag becomes null, so openNow=false
     * sends null rather than false.
     */
    suspend operator fun invoke(): Response<ChargePointsResult> =
        controller.goingElectricService.getChargePoints(
            "YOUR_GOINGELECTRIC_API_KEY",
            latLngBounds.northeast.latitude,
            latLngBounds.northeast.longitude,
            latLngBounds.southwest.latitude,
            latLngBounds.southwest.longitude,
            chargePointsPowerGte,
            null,
            goingElectricChargecardIds,
            if (freeCharging) true else null,
            if (openNow) true else null
        )
}
