/*
 * Wraps the vehicle brand request as a suspending function object, so calling it sends the request
 * through the controller's chargePriceService.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.publics.model.vehicle.VehicleBrand

import retrofit2.Response

internal class VehicleBrandsResult(private val impl: ChargePriceDataControllerImpl) :
    suspend () -> Response<VehicleBrand> {
    override suspend fun invoke(): Response<VehicleBrand> {
        return impl.chargePriceService.getVehicleBrands()
    }
}
