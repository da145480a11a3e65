/*
 * Wraps a GoingElectric charge-points request into a NetworkResult: invoke builds a fresh
 * ChargePointsRequestLambda from the stored filters and gives its call to handleApi.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.common.models.MapBounds
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.internal.remote.goingelectric.data.ChargePointsResult
import kotlinx.coroutines.CoroutineScope

/**
 * Get [ChargePointsResult].
 */
internal class ChargePointsResultLambda(
    private val controller: ChargePriceDataControllerImpl,
    private val latLngBounds: MapBounds,
    private val freeCharging: Boolean,
    private val openNow: Boolean,
    private val chargePointsPowerGte: Float?,
    private val goingElectricChargecardIds: String?,
) {

    /**
     * Each call issues a new request with the same arguments; nothing is cached between calls.
     */
    suspend operator fun invoke(scope: CoroutineScope): NetworkResult<ChargePointsResult> =
        handleApi {
            // The trailing () runs the request inside the block passed to handleApi, so the
            // network call is made from that block.
            ChargePointsRequestLambda(
                controller,
                latLngBounds,
                freeCharging,
                openNow,
                chargePointsPowerGte,
                goingElectricChargecardIds
            )()
        }
}
