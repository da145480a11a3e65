/*
 * Fetches the tariff list from the controller's chargePriceService, filtered by two flags fixed at
 * construction.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.other.data.Tariff
import retrofit2.Response

/**
 * Represents [Tariff] list request.
 */
internal class TariffsRequestLambda(
    private val controller: ChargePriceDataControllerImpl,
    private val providerCustomerOnly: Boolean,
    private val directPayment: Boolean
) {

    /**
     * Both flags are passed as given, so false is sent as false rather than null; the response
     * type carries no included or meta data.
     */
    suspend operator fun invoke(): Response<ChargePriceResponse<List<Tariff>, Void, Void>> =
        controller.chargePriceService.getTariffs(
            providerCustomerOnly,
            directPayment
        )
}
