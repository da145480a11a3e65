package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.publics.model.bestchargingcard.MyBestChargingCard
import retrofit2.Response

/**
 * Represents the best charging card request call.
 */
internal class BestChargingCardRequestLambda(
    private val controller: ChargePriceDataControllerImpl,
    private val resultsId: String
) {

    /**
     * Get the best charging card.
     */
    suspend operator fun invoke(): Response<MyBestChargingCard> =
        controller.chargePriceService.getMyBestChargingCard(resultsId)
}
