/*
 * Builds a charge-price request for one station and vehicle, sends it, and splits the returned
 * prices by whether their tariff is one the user has chosen. Station plugs are first filtered to
 * those the vehicle can use. The chosen tariff ids and the start and goal charge values come from
 * securePreferences. The request type follows the station's data adapter, and the response goes
 * through processResponse with the optional plug before the split.
 */
package fr.zalsarel.core.auto

import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceContainer
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.Vehicle
import fr.zalsarel.core.internal.remote.ChargePriceRequest
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.internal.remote.other.request.PricesRequest
import fr.zalsarel.core.utilities.CarUtils

internal suspend fun AutoDataControllerImpl.chargePricesBlock(chargeStation: ChargeStation, personalVehicle: Vehicle, startTime: Int , maxMonthlyFees: Float?, providerCustomerTariffs: Boolean?, allowUnbalancedLoad: Boolean?, currency: String, plug: ChargePoint?): ChargePriceContainer {
    // A charge point is kept if its mapped plug type is always available or is among the vehicle's
    // charge ports, so a station with no usable plug sends an empty list.
    val currentPoints = chargeStation.chargePoints.map { PricesRequest.Attributes.Station.ChargePoint(it.plug, it.power) }.filter { CarUtils.alwaysAvailable(CarUtils.mapPlugData(it.plug)) || personalVehicle.chargePorts.contains(CarUtils.mapPlugData(it.plug))}
    // A station without a company is sent with an empty company id.
    val requestStation = PricesRequest.Attributes.Station(currentPoints, chargeStation.country, chargeStation.latitude, chargeStation.longitude, chargeStation.company?.id ?: "")
    val tariffsId = securePreferences.settingsCompanies
    // With no stored tariff ids, the tariffs relationship is sent as null.
    val requestTariff = if(tariffsId.isNotEmpty()) {
        val tariffsIds = tariffsId.map { PricesRequest.Relationships.Tariffs.DataTariff(it) }
        val tariffsMetaData = PricesRequest.Relationships.Tariffs.MetaDataTariff()
        PricesRequest.Relationships.Tariffs(tariffsIds, tariffsMetaData)
    } else {
        null
    }
    val requestVehicle = PricesRequest.Relationships.Vehicle(PricesRequest.Relationships.Vehicle.VehicleData(personalVehicle.vehicleId))
    val requestRelationship = PricesRequest.Relationships(requestTariff, requestVehicle)
    val requestType = when(chargeStation.dataAdapter) {
        ChargeStation.Type.ChargePrice -> PricesRequest.Attributes.Type.ChargePrice
        ChargeStation.Type.GoingElectric -> PricesRequest.Attributes.Type.GoingElectric
        ChargeStation.Type.OpenChargeMap -> PricesRequest.Attributes.Type.OpenChargeMap
    }
    // The state of charge range is sent as a start and goal pair, both as Double.
    val requestSoC = listOf(securePreferences.chargeValueStart.toDouble(), securePreferences.chargeValueGoal.toDouble())
    val requestOption = PricesRequest.Attributes.Options(null, null, startTime, maxMonthlyFees, providerCustomerTariffs, allowUnbalancedLoad, requestSoC, currency, true)
    val requestAttributes = PricesRequest.Attributes(requestType, requestOption, requestStation)
    val request = ChargePriceRequest(PricesRequest("charge_price_request", requestAttributes, requestRelationship))

    val response = processResponse(handleApi { chargePriceService.getChargePrices(request) }, plug)
    // The lists are, in order: all prices, prices whose tariffId is stored, an empty list, and the
    // rest; minus drops every price equal to any stored-tariff price, so the last two lists never
    // overlap.
    return ChargePriceContainer(response.chargePriceDatas, response.chargePriceDatas.filter { tariffsId.contains(it.tariffId)}, emptyList(), response.chargePriceDatas.minus(response.chargePriceDatas.filter { tariffsId.contains(it.tariffId)}), response.mapMetaData)
}
