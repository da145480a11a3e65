/*
 * Wraps the charge-price service call for a prebuilt request as a suspend callable that returns
 * the raw Retrofit response, leaving unwrapping to handleApi in ChargePricesBlock.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.internal.remote.ChargePriceRequest
import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.other.request.PricesRequest
import fr.zalsarel.core.internal.remote.other.response.PriceResponse
import fr.zalsarel.core.internal.remote.other.response.PricesMetaResponse
import retrofit2.Response

// call for charge prices
internal class ChargePricesCall (
    private val impl: ChargePriceDataControllerImpl,
    private val request: ChargePriceRequest<PricesRequest>,
){

    /**
     * The included slot of the response type is Void, so this endpoint's response is read without
     * included data.
     */
    suspend operator fun invoke(): Response<ChargePriceResponse<List<PriceResponse>, Void, PricesMetaResponse>> {
        return impl.chargePriceService.getChargePrices(
            request = request,
        )
    }

}
