/*
 * Captures a vehicle models request as a suspending function object: the brand, optional model and
 * page are fixed at construction and passed to chargePriceService.getVehicles every time it is
 * invoked.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.publics.model.vehicle.VehicleModel

import retrofit2.Response

internal class VehicleModelsResult(
    private val impl: ChargePriceDataControllerImpl,
    private val brandId: String,
    private val modelId: String?,
    private val page: String
) :
    suspend () -> Response<VehicleModel> {
    override suspend fun invoke(): Response<VehicleModel> {
        return impl.chargePriceService.getVehicles(
            brandId = brandId,
            modelId = modelId,
            page = page
        )
    }
}
