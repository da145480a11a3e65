/*
 * Contract for a data source that holds map filter settings as mutable properties and offers
 * suspending lookups: place autocomplete, charge stations near a point, price calculations and
 * station details. Only autocomplete reports failure as a typed error through CResult. The short
 * price lookup and the details lookup return null instead, while the full price query has a
 * non-null result.
 */
package fr.zalsarel.core.auto

import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceContainer
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.Vehicle
import fr.zalsarel.core.internal.remote.locationiq.response.SearchResultItem
import fr.zalsarel.core.publics.controller.locationiq.LocationIQError
import fr.zalsarel.core.utilities.CResult

interface AutoDataController {
    /**
     * The power filter is held as a String, whereas getChargeStations takes its power bound as a
     * nullable Float.
     */
    var mapFilterPower: String
    var mapFilterFreeCharge: Boolean
    var mapFilterOpen: Boolean
    fun isPremium(): Boolean

    suspend fun autocomplete(query: String, locale: String): CResult<ArrayList<SearchResultItem>, LocationIQError>
    suspend fun getChargeStations(
        longitude: Double,
        latitude: Double,
        radius: Int,
        chargePointsPowerGte: Float?,
        freeCharging: Boolean,
        openNow: Boolean,
        maxResult: Int
    ): List<ChargeStation>

    /**
     * This overload takes no vehicle or tariff options, and unlike the detailed overload its
     * result may be null.
     */
    suspend fun getChargePrices(chargeStation: ChargeStation): ChargePriceContainer?

    suspend fun getChargePrices(
        chargeStation: ChargeStation,
        personalVehicle: Vehicle,
        onlyUserTariffs: Boolean ,
        startTime: Int,
        maxMonthlyFees: Float?,
        providerCustomerTariffs: Boolean?,
        allowUnbalancedLoad: Boolean?,
        currency: String,
        plug: ChargePoint?,
    ): ChargePriceContainer

    suspend fun getpercents(): Pair<Double, Double>
    suspend fun getChargeStationDetails(station: ChargeStation): ChargeStation?
}
