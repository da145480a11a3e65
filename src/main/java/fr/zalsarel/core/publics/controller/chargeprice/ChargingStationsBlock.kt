/*
 * Fetches charging stations inside map bounds by handing a ChargingStationsCall to handleApi,
 * which turns the raw response into a NetworkResult for the controller.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.common.models.MapBounds
import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.MetaChargeStation
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.internal.remote.other.data.ChargingStation
import fr.zalsarel.core.internal.remote.other.data.Included

// block for charging stations for specific region
internal class ChargingStationsBlock (
    private val impl: ChargePriceDataControllerImpl,
    private val latLngBounds: MapBounds,
    private val empIds: String,
    private val chargePointsPowerGte: Float?,
    private val freeCharging: Boolean,
){

    suspend operator fun invoke(): NetworkResult<ChargePriceResponse<List<ChargingStation>, List<Included>, MetaChargeStation>> {
        // A method reference is passed, so handleApi runs the request itself rather than receiving
        // a finished response.
        return handleApi(execute = ChargingStationsCall(impl, latLngBounds, empIds, chargePointsPowerGte, freeCharging)::invoke)
    }

}
