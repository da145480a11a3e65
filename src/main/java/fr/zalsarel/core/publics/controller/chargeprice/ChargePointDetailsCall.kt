/*
 * Wraps one GoingElectric details lookup for a single charge station as a suspend callable,
 * returning the raw Retrofit response so the caller decides how to unwrap it.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.remote.goingelectric.data.ChargePointsResult
import retrofit2.Response

// call for charge point details
internal class ChargePointDetailsCall (
    private val impl: ChargePriceDataControllerImpl,
    private val chargeStation: ChargeStation,
){

    /**
     * Uses the station's id and the service held by the controller; no error handling happens
     * here.
     */
    suspend operator fun invoke(): Response<ChargePointsResult> {
        return impl.goingElectricService.getChargePointDetails(
            key = "YOUR_GOINGELECTRIC_API_KEY",
            id = chargeStation.id
        )
    }

}
