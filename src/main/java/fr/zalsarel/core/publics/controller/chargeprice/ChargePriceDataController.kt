/*
 * Declares the suspend data API for charging: searching stations inside map bounds, either live or
 * prefetched, pricing one plug of a station for a vehicle, station details and lookup by id,
 * vehicle brand and model catalogs, best charging card results, and tariff lists. The station
 * searches return lists, while single lookups return nullable results.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.common.models.MapBounds
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceContainer
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.publics.model.bestchargingcard.MyBestChargingCard
import fr.zalsarel.core.publics.model.vehicle.VehicleBrand
import fr.zalsarel.core.publics.model.vehicle.VehicleModel

/**
 * Every call suspends, so it must run from a coroutine. The defaults on getTariffs belong to this
 * interface. Overriding implementations cannot redeclare them, and callers that omit arguments
 * always get forceServerFetch = true.
 */
interface ChargePriceDataController {

    /**
     * Every search filter must be passed, and chargePointsPowerGte is the only nullable one.
     */
    suspend fun getChargeStations(
        latLngBounds: MapBounds,
        chargePointsPowerGte: Float?,
        freeCharging: Boolean,
        openNow: Boolean
    ): List<ChargeStation>

    /**
     * Takes exactly the same filters as getChargeStations, so callers can switch between the two
     * with one set of arguments.
     */
    suspend fun getPrefetchedChargeStations(
        latLngBounds: MapBounds,
        chargePointsPowerGte: Float?,
        freeCharging: Boolean,
        openNow: Boolean
    ): List<ChargeStation>

    /**
     * Prices one plug of a station for a vehicle; three of the filters are nullable, while
     * startTime and currency are required, and the returned container may be null.
     */
    suspend fun getChargePrices(
        chargeStation: ChargeStation,
        personalVehicle: UserVehicle,
        onlyUserTariffs: Boolean,
        startTime: Int,
        maxMonthlyFees: Float?,
        providerCustomerTariffs: Boolean?,
        allowUnbalancedLoad: Boolean?,
        currency: String,
            plug: ChargePoint
    ): ChargePriceContainer?

    suspend fun getChargeStationDetails(chargeStation: ChargeStation): ChargeStation?
    suspend fun getMyBestChargingCard(resultsId: String): MyBestChargingCard?
    suspend fun getVehicleBrands(): VehicleBrand?
    suspend fun getVehicleModels(
            brandId: String,
            modelId: String?,
            page: String
    ): VehicleModel?
    suspend fun retreiveChargeStation(type: String?, stationId: String): ChargeStation?
    suspend fun getTariffs(
        forceServerFetch: Boolean = true,
        providerCustomerOnly: Boolean = false,
        directPayment: Boolean = false
    ): List<ElectricitySalesCompany>
}
