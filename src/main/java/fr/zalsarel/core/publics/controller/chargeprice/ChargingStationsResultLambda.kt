/*
 * Turns a charging-station request into a NetworkResult: invoke creates a
 * ChargingStationsRequestLambda from the stored area and filters and lets handleApi run it and
 * wrap its Response.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.common.models.MapBounds
import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.MetaChargeStation
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.internal.remote.other.data.ChargingStation
import fr.zalsarel.core.internal.remote.other.data.Included
import kotlinx.coroutines.CoroutineScope

/**
 * Represents [ChargingStation] list result.
 */
internal class ChargingStationsResultLambda(
    private val controller: ChargePriceDataControllerImpl,
    private val latLngBounds: MapBounds,
    private val empIds: String,
    private val chargePointsPowerGte: Float?,
    private val freeCharging: Boolean
) {

    /**
     * The wrapped value keeps the whole ChargePriceResponse with its station list, included list
     * and station metadata, so callers unwrap the NetworkResult before reaching the stations.
     */
    suspend operator fun invoke(scope: CoroutineScope): NetworkResult<ChargePriceResponse<List<ChargingStation>, List<Included>, MetaChargeStation>> =
        handleApi {
            // Filters are passed on untouched; for example an empty empIds reaches the request as
            // "" and only there is turned into null.
            ChargingStationsRequestLambda(
                controller,
                latLngBounds,
                empIds,
                chargePointsPowerGte,
                freeCharging
            )()
        }
}
