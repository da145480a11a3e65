/*
 * Builds one charge-price request for a station and the user's vehicle, sends it, and sorts the
 * priced results into favourite and other tariffs. Plugs are first mapped and filtered against the
 * vehicle's ports, then wrapped with location and network into the station part. Favourite tariff
 * ids from secure preferences feed both the request's tariff relationship and the final split. The
 * response goes through handleApi and the controller's processResponse for the chosen plug before
 * the container is assembled.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceContainer
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.internal.remote.ChargePriceRequest
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.internal.remote.other.request.PricesRequest
import fr.zalsarel.core.utilities.CarUtils

// block for charge prices
internal class ChargePricesBlock (
    private val impl: ChargePriceDataControllerImpl,
    private val chargeStation: ChargeStation,
    private val personalVehicle: UserVehicle,
    private val startTime: Int,
    private val maxMonthlyFees: Float?,
    private val providerCustomerTariffs: Boolean?,
    private val allowUnbalancedLoad: Boolean?,
    private val currency: String,
    private val plug: ChargePoint,
){

    /**
     * Each call rebuilds the whole request from the constructor values and current preferences, so
     * later preference changes affect the next call.
     */
    suspend operator fun invoke(): ChargePriceContainer {
        // mapping chargeStation
        val stationChargePoints = chargeStation.chargePoints.map {
            PricesRequest.Attributes.Station.ChargePoint(
                plug = it.plug,
                power = it.power
            )
        }.filter {
            // keep plugs that are always available or supported by the user's vehicle
            val mappedPlug = CarUtils.mapPlugData(it.plug)
            // Example: a station with plugs A and B, where the vehicle lists only A and B is not
            // always available, sends only A.
            CarUtils.alwaysAvailable(mappedPlug) || personalVehicle.chargePorts.contains(mappedPlug)
        }

        val station = PricesRequest.Attributes.Station(
            chargePoints = stationChargePoints,
            country = chargeStation.country,
            latitude = chargeStation.latitude,
            longitude = chargeStation.longitude,
            network = chargeStation.company?.id?: ""
        )
        // Read once and reused below, so the tariff relationship and the favourite split use the
        // same list.
        val favoriteCompanies = impl.securePreferencesUtils.settingsCompanies

        // mapping favorite tariff ids to network id
        val nonNullSettingsCompanies = if(favoriteCompanies.isEmpty()) null else {
            // An empty favourites list leaves tariffs null instead of sending an empty tariff
            // relationship.
            PricesRequest.Relationships.Tariffs(
                tariffData = favoriteCompanies.map {
                    PricesRequest.Relationships.Tariffs.DataTariff(
                        id = it
                    )
                },
                metaData = PricesRequest.Relationships.Tariffs.MetaDataTariff()
            )
        }

        // batteryRange is the start and goal charge values from preferences as doubles, and
        // showPriceUnavailable is always true.
        val attributes = PricesRequest.Attributes(
            dataAdapter = when (chargeStation.dataAdapter) {
                // This when is used as a value with no else branch, so it must cover every station
                // type; a new type needs a branch here.
                ChargeStation.Type.ChargePrice -> PricesRequest.Attributes.Type.ChargePrice
                ChargeStation.Type.GoingElectric -> PricesRequest.Attributes.Type.GoingElectric
                ChargeStation.Type.OpenChargeMap -> PricesRequest.Attributes.Type.OpenChargeMap
            },
            options = PricesRequest.Attributes.Options(
                startTime = startTime,
                maxMonthlyFees = maxMonthlyFees,
                providerCustomerTariffs = providerCustomerTariffs,
                allowUnbalancedLoad = allowUnbalancedLoad,
                batteryRange = listOf(
                    impl.securePreferencesUtils.chargeValueStart.toDouble(),
                    impl.securePreferencesUtils.chargeValueGoal.toDouble()
                ),
                currency = currency,
                showPriceUnavailable = true
            ),
            station = station
        )

        // The vehicle relationship always carries the user's vehicle id, while tariffs may be null
        // as set above.
        val relationships = PricesRequest.Relationships(
            tariffs = nonNullSettingsCompanies,
            vehicle = PricesRequest.Relationships.Vehicle(
                data = PricesRequest.Relationships.Vehicle.VehicleData(
                    id = personalVehicle.vehicleId
                )
            )
        )

        // request to make
        val request = ChargePriceRequest(
            data = PricesRequest(
                type = "charge_price_request",
                attributes = attributes,
                relationships = relationships
            )
        )

        // process response
        impl.processResponse(handleApi(execute = ChargePricesCall(impl, request)::invoke), plug).apply {
            // A price counts as a favourite when its tariffId equals any favourite id.
            val favChargePriceDatas = chargePriceDatas.filter { data ->
                favoriteCompanies.any { it == data.tariffId }
            }
            // The return inside apply leaves invoke. With five prices and two on favourite
            // tariffs, users gets two, others gets the remaining three, and the affiliate list is
            // always empty.
            return ChargePriceContainer(
                chargePriceDatas = chargePriceDatas,
                chargePriceUsersDatas = favChargePriceDatas,
                chargePriceAffiliateDatas = emptyList(),
                chargePriceOtherDatas = chargePriceDatas - favChargePriceDatas,
                mapMetaData = mapMetaData
            )
        }
    }


}
