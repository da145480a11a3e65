/*
 * Gives a car-facing controller its data by joining stored settings, the local vehicle store and
 * three remote services: charge prices, GoingElectric and LocationIQ. The map filter values,
 * premium state, charge targets and selected vehicle come straight from BasePreferences and
 * SecurePreferences. Station and price requests run on the IO dispatcher, and their NetworkResult
 * wrappers are turned into local models by three processResponse overloads. The two GoingElectric
 * paths share buildFaultReport and the same charge point merging. The detail lookup writes its
 * results into the ChargeStation it is given, and autocomplete turns a network result into a
 * CResult with a LocationIQError.
 */
package fr.zalsarel.core.auto

import com.google.gson.Gson
import fr.zalsarel.core.internal.model.local.ChargeCompany
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePointMetaContainer
import fr.zalsarel.core.internal.model.local.ChargePointPrices
import fr.zalsarel.core.internal.model.local.ChargePointPricesContainer
import fr.zalsarel.core.internal.model.local.ChargePriceContainer
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.ChargeStationFault
import fr.zalsarel.core.internal.model.local.PriceDistribution
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.internal.model.local.Vehicle
import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.internal.persistence.database.vehicle.VehicleRepository
import fr.zalsarel.core.internal.persistence.shared.normal.BasePreferences
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.MetaChargeStation
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.goingelectric.GoingElectricService
import fr.zalsarel.core.internal.remote.goingelectric.data.ChargePointsResult
import fr.zalsarel.core.internal.remote.goingelectric.data.FaultReport
import fr.zalsarel.core.internal.remote.locationiq.LocationIqService
import fr.zalsarel.core.internal.remote.locationiq.response.SearchResultItem
import fr.zalsarel.core.internal.remote.other.ChargePriceService
import fr.zalsarel.core.internal.remote.other.data.ChargingStation
import fr.zalsarel.core.internal.remote.other.data.Included
import fr.zalsarel.core.internal.remote.other.response.PriceResponse
import fr.zalsarel.core.internal.remote.other.response.PricesMetaResponse
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataControllerImpl
import fr.zalsarel.core.publics.controller.chargeprice.MergeStationsResult
import fr.zalsarel.core.publics.controller.locationiq.LocationIQError
import fr.zalsarel.core.utilities.CResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The services and preference stores are held for the whole life of the object;
 * chargePriceService, goingElectricService and securePreferences are internal rather than private,
 * so other code in the same module can reach them.
 */
internal class AutoDataControllerImpl(internal val chargePriceService: ChargePriceService,
                                      internal val goingElectricService: GoingElectricService,
                                      private val locationIqService: LocationIqService,
                                      private val basePreferences: BasePreferences,
                                      internal val securePreferences: SecurePreferences,
                                      private val vehicleRepository: VehicleRepository) : AutoDataController {

    /**
     * This property and the two after it have no backing field: every get and set goes straight to
     * basePreferences, so a value lasts exactly as long as that store keeps it.
     */
    override var mapFilterPower: String
        get() = basePreferences.mapFilterPower
        set(value) {basePreferences.mapFilterPower = value}

    override var mapFilterFreeCharge: Boolean
        get() = basePreferences.mapFilterFreeChargeOnly
        set(value) {basePreferences.mapFilterFreeChargeOnly = value}

    override var mapFilterOpen: Boolean
        get() = basePreferences.mapFilterOpenOnly
        set(value) {basePreferences.mapFilterOpenOnly = value}

    override fun isPremium(): Boolean {
        // Either source is enough on its own: the secure premium flag, or a MOBILE_PREMIUM entry
        // in the stored settings products.
        return (securePreferences.isPremium ||
                securePreferences.settingsProducts.contains(UserSettings.Product.MOBILE_PREMIUM))
    }

    override suspend fun getpercents(): Pair<Double, Double> {
        // The pair is (start, goal) in that order, both widened to Double; no range check is made
        // here.
        return Pair(securePreferences.chargeValueStart.toDouble(), securePreferences.chargeValueGoal.toDouble())
    }


    /* ---------------------------------------------------------------------------------------------------------------
    *  chargestations
    */
    override suspend fun getChargeStations(longitude: Double,
                                           latitude: Double,
                                           radius: Int,
                                           chargePointsPowerGte: Float?,
                                           freeCharging: Boolean,
                                           openNow: Boolean,
                                           maxResult: Int): List<ChargeStation> {

        // The fetch runs on Dispatchers.IO, so a caller on the main thread is not blocked while it
        // waits. The arguments are passed to fetchChargeStations by name, so their order here does
        // not matter.
        return withContext(Dispatchers.IO) {fetchChargeStations(
                radius = radius,
                longitude = longitude,
                latitude = latitude,
                maxResult = maxResult) }
    }

    /**
     * Merges a combined result from both station sources into one list. Charge-price stations are
     * added first and GoingElectric stations second. A GoingElectric station equal to one already
     * in the list is not added again; instead it hands over its opening hours, GoingElectric id
     * and photos. A source whose result is not a Success adds nothing, so if both fail the list is
     * empty.
     */
    internal fun processResponse(response: MergeStationsResult): List<ChargeStation> {

        val chargeStations = mutableListOf<ChargeStation>()
        // Filled only from the charge-price meta; GoingElectric stations whose address country is
        // in this list are left out further down.
        val exclusionList = mutableListOf<String>()

        // chargeprice
        if (response.chargepriceResult is NetworkResult.Success<*>) {
            // The cast is unchecked and data may be null, which is why every access below uses a
            // safe call.
            val chargePriceResponse = (response.chargepriceResult as NetworkResult.Success<*>).data as ChargePriceResponse<List<ChargingStation>, List<Included>, MetaChargeStation?>?

            // redundants goingelectric countries list
            chargePriceResponse?.meta?.disabledGoingElectricCountries?.let { disabledGoingElectricCountries ->
                exclusionList.addAll(disabledGoingElectricCountries)
            }

            // chargen companies
            val chargeCompanies = hashMapOf<String, ChargeCompany>()
            chargePriceResponse?.included?.forEach {
                val operatorId = it.id
                val operatorName = it.attributes.name
                // The first operator seen with a given id wins; a later included entry with the
                // same id but a different name does not replace it.
                if (chargeCompanies[operatorId] == null) {
                    chargeCompanies[operatorId] = ChargeCompany(operatorId, operatorName)
                }
            }

            // charge stations
            chargePriceResponse?.data?.forEach {
                val chargePoints = mutableListOf<ChargePoint>()
                it.attributes.chargePoints.forEach {
                    // Charge-price points keep the live availableCount from the response; the last
                    // positional argument is always false on this path.
                    chargePoints.add(ChargePoint(
                        plug = it.plug,
                        power = it.power,
                        count = it.count,
                        availableCount = it.availableCount,
                        false))
                }

                // The company is looked up by the operator id from the relationships; if that id
                // has no included entry, company is null.
                chargeStations.add(
                    ChargeStation(
                        id = it.id,
                        goingElectricId = null,
                        chargePriceId = it.id,
                        type = it.type,
                        name = it.attributes.name,
                        latitude = it.attributes.latitude,
                        longitude = it.attributes.longitude,
                        country = it.attributes.country,
                        address = it.attributes.address,
                        freeParking = it.attributes.freeParking,
                        freeCharging = it.attributes.freeCharging,
                        fault = null,
                        chargePoints = chargePoints,
                        company = chargeCompanies[it.relationships.operator.data.id],
                        url = null,
                        dataAdapter = ChargeStation.Type.ChargePrice,
                        openingHours = null,
                        photos = emptyList()
                    )
                )
            }
        }

        // goingElectric
        if (response.goingElectricResult is NetworkResult.Success<*>) {
            // A null payload or any status other than exactly "ok" skips the whole GoingElectric
            // block.
            val goingElectricResponse = (response.goingElectricResult as NetworkResult.Success<*>).data as ChargePointsResult?
            if (goingElectricResponse?.status == "ok") {
                // This map is kept apart from the charge-price operators and is keyed by the
                // network string, so locations on the same network share one ChargeCompany
                // instance.
                val chargeCompanies = hashMapOf<String, ChargeCompany>()
                goingElectricResponse.chargeLocations.forEach {
                    val operatorId = it.network
                    var operatorName: ChargeCompany? = chargeCompanies[operatorId]
                    // A network of "false" stands for no operator, so operatorName stays null for
                    // that location. For any other network that is already in the map, the stored
                    // company is reused.
                    if ((it.network != "false") && (operatorName == null)) {
                        operatorName = ChargeCompany(id = operatorId, name = operatorId)
                        chargeCompanies[operatorId] = operatorName
                    }

                    val chargePoints = mutableListOf<ChargePoint>()
                    it.chargePoints.forEach {
                        val chargePoint = ChargePoint(
                            plug = it.type,
                            power = it.power,
                            count = it.count,
                            availableCount = null,
                            false)

                        // This relies on ChargePoint equality. When an equal point is already
                        // listed, its count grows instead of a second entry being added: a first
                        // entry with count 2 and an equal one with count 1 leave a single entry
                        // with count 3.
                        if (chargePoints.contains(chargePoint)) {
                            // indexOf finds the first equal entry, and the count is changed in
                            // place on that object.
                            chargePoints[chargePoints.indexOf(chargePoint)].count += chargePoint.count
                        }
                        else {
                            chargePoints.add(chargePoint)
                        }
                    }

                    val faultReport = buildFaultReport(it.faultReport)

                    // On this list path, parking and charging are always false rather than read
                    // from the location's cost. The url gets the https: scheme put in front, so a
                    // value that begins with // becomes a full address.
                    val station = ChargeStation(
                        id = it.geId.toString(),
                        goingElectricId = it.geId.toString(),
                        chargePriceId = null,
                        type = "charging_station",
                        name = it.name,
                        latitude = it.coordinates.latitude,
                        longitude = it.coordinates.longitude,
                        country = it.address.country,
                        address = it.address.toString(),
                        freeParking = false,
                        freeCharging = false,
                        fault = faultReport,
                        chargePoints = chargePoints,
                        company = operatorName,
                        url = "https:${it.url}",
                        dataAdapter = ChargeStation.Type.GoingElectric,
                        openingHours = it.openingHours?.let {
                            ChargeStation.OpeningHours(it.details, it.description, it.fullTime)
                        },
                        photos = it.photos?.map { photo ->
                            ChargeStation.Photo(photo.id)
                        } ?: emptyList())

                    // A station is added only when no equal station is already listed and its
                    // country is not in the exclusion list.
                    if (!chargeStations.contains(station) && !exclusionList.contains(it.address.country)) {
                        chargeStations.add(station)
                    }
                    else {
                        // A station that was skipped only because of its country, and matches
                        // nothing, is dropped with no trace.
                        if (chargeStations.contains(station)) {
                            // Each of the three lookups finds the same first equal station, which
                            // is updated in place with the GoingElectric opening hours, id and
                            // photos.
                            chargeStations.firstOrNull { it == station}?.openingHours = station.openingHours
                            chargeStations.firstOrNull { it == station}?.goingElectricId = station.goingElectricId
                            chargeStations.firstOrNull { it == station}?.photos = station.photos
                        }
                    }
                }
            }
        }

        return chargeStations
    }

    /**
     * Both GoingElectric paths use this, so stations from the list and from the detail lookup
     * report faults the same way, with the created value and description taken from info.
     */
    internal fun buildFaultReport(faultReport: FaultReport): ChargeStationFault? {
        // Returns null when there is no fault. A fault without info becomes
        // ChargeStationFault.empty, so callers can still tell that a fault exists.
        return if (!faultReport.fault) null
        else {
            if (faultReport.info != null) {
                return ChargeStationFault(faultReport.info.created, faultReport.info.description)
            }
            else {
                return ChargeStationFault.empty
            }
        }
    }


    /* ---------------------------------------------------------------------------------------------------------------
    *  chargeprices
    */
    private suspend fun getUserVehicle(): Vehicle? {
        val vehicleId = securePreferences.settingsSelectedVehicle
        // Returns null when no vehicle is selected. The vehicle itself is the one the phone stores
        // with the selected id (UserDataController), as JSON.
        return if (vehicleId != null) {
            // A null stored model makes Gson return null, and so this returns null too. The charge
            // ports are copied into a new mutable list, so later changes to the Vehicle's list do
            // not reach the parsed UserVehicle.
            Gson().fromJson(securePreferences.settingsSelectedVehicleModel, UserVehicle::class.java)?.let {
                Vehicle(it.vehicleId, it.name, it.manufacturerId, it.manufacturer).apply { chargePorts = it.chargePorts.toMutableList() }
            }
        } else null
    }

    /**
     * Collects the request options from the stored settings, then passes them to the full overload
     * with no plug. Returns null when no vehicle is selected or the stored model cannot be read.
     */
    override suspend fun getChargePrices(chargeStation: ChargeStation): ChargePriceContainer? {
        System.out.println("*** TEST AAA")
        val userVehicle = getUserVehicle()
        if (userVehicle != null) {
            System.out.println("*** TEST BBB")
            val onlyUserTariffs = basePreferences.onlyShowMyTariffs
            System.out.println("*** TEST CCC")
            // With withoutSubscription set, the monthly fee limit sent is 0; otherwise it is null
            // and no limit is passed.
            val maxMonthlyFees = if (basePreferences.withoutSubscription) 0f else null
            val providerCustomerTariffs = basePreferences.operatorCustomer
            // The unbalanced load setting is sent only when the default locale's language is "de";
            // every other language sends null.
            val allowUnbalancedLoad = if (Locale.getDefault().language.lowercase(Locale.getDefault()) == "de") basePreferences.allowUnbalancedLoad else null
            val currency = basePreferences.currency
            // minutes since midnight
            val startTimeOffset = Calendar.getInstance().let {
                it.time = Date()
                (it.get(Calendar.HOUR_OF_DAY) * 60) + it.get(Calendar.MINUTE) }

            // Passing null as the plug means the results are later sorted by each tariff's lowest
            // price rather than by the price for one plug.
            return getChargePrices(chargeStation, userVehicle, onlyUserTariffs, startTimeOffset, maxMonthlyFees,
                providerCustomerTariffs, allowUnbalancedLoad, currency, null)
        }
        return null
    }

    override suspend fun getChargePrices(chargeStation: ChargeStation,
                                         personalVehicle: Vehicle,
                                         onlyUserTariffs: Boolean,
                                         startTime: Int,
                                         maxMonthlyFees: Float?,
                                         providerCustomerTariffs: Boolean?,
                                         allowUnbalancedLoad: Boolean?,
                                         currency: String,
                                         plug: ChargePoint?): ChargePriceContainer {
        // The request and its processing run on Dispatchers.IO and return the container built by
        // chargePricesBlock.
        return withContext(Dispatchers.IO) {
            chargePricesBlock(chargeStation, personalVehicle, startTime,
                maxMonthlyFees, providerCustomerTariffs, allowUnbalancedLoad, currency, plug)
        }
    }

    /**
     * Builds a PricesResponse from a price request. Each price entry becomes one ChargePriceData
     * keyed by its tariff id, so a later entry with the same tariff id replaces an earlier one.
     * The meta adds at most one ChargePointMetaContainer. A result that is not a Success gives two
     * empty lists.
     */
    internal fun processResponse(recharge: NetworkResult<ChargePriceResponse<List<PriceResponse>, Void, PricesMetaResponse>>,
                                 plug: ChargePoint?): ChargePriceDataControllerImpl.PricesResponse {

        val tmpChargePrices = mutableMapOf<String, ChargePriceData>()
        val tmpChargePoints = mutableListOf<ChargePointMetaContainer>()

        if (recharge is NetworkResult.Success) {

            recharge.data?.data?.let {
                it.forEach { priceResponse ->
                    val tmp = mutableListOf<ChargePointPrices>()
                    // Tags are built once per price entry and shared by all of that entry's
                    // ChargePointPrices.
                    val tmpTags = priceResponse.attributes.tags.map {
                        ChargePointPrices.AttributesTag(
                            kind = it.kind,
                            text = it.text,
                            url  = it.url)
                    }
                    // Every point price takes the currency of its parent entry, and its
                    // providerLink is null when the entry has no links.
                    priceResponse.attributes.chargePointPrices.forEach {
                        tmp.add(
                            ChargePointPrices(
                                power = it.power,
                                plug = it.plug,
                                price = it.price,
                                noPriceReason = it.noPriceReason,
                                currency = priceResponse.attributes.currency,
                                priceDistribution = PriceDistribution(
                                    kwh = it.priceDistribution.kwh,
                                    session = it.priceDistribution.session,
                                    minute = it.priceDistribution.minute),
                                blockingFeeStart = it.blockingFeeStart,
                                tags = tmpTags,
                                providerLink = priceResponse.links?.openAppLink))
                    }

                    // Each ChargePriceData starts with exactly one container, marked with the
                    // request's internalGoal.
                    val chargePointPricesContainer = ChargePointPricesContainer(goal = recharge.data.internalGoal, tmp)

                    val chargePrice = ChargePriceData(
                        id = priceResponse.id,
                        type = priceResponse.type,
                        provider = priceResponse.attributes.provider,
                        tariffName = priceResponse.attributes.tariffName,
                        url = priceResponse.attributes.url,
                        monthlyMinSales = priceResponse.attributes.monthlyMinSales,
                        totalMonthlyFee = priceResponse.attributes.totalMonthlyFee,
                        flatRate = priceResponse.attributes.flatRate,
                        directPayment = priceResponse.attributes.directPayment,
                        providerCustomerTariff = priceResponse.attributes.providerCustomerTariff,
                        currency = priceResponse.attributes.currency,
                        startTime = priceResponse.attributes.startTime,
                        tariffId = priceResponse.relationships.tariff.data.id,
                        backgroundColor = priceResponse.attributes.branding?.backgroundColor,
                        textColor = priceResponse.attributes.branding?.textColor,
                        logoUrl = priceResponse.attributes.branding?.logoUrl,
                        priceDistribution = mutableListOf(chargePointPricesContainer))

                    // The key is the tariff id from the relationships, not priceResponse.id, so
                    // two responses for one tariff collapse into one.
                    tmpChargePrices[priceResponse.relationships.tariff.data.id] = chargePrice

                }
            }

            // The meta charge points keep duration and energy per plug and power, under the same
            // internalGoal as the prices.
            recharge.data?.meta?.let {
                val tmp = mutableListOf<ChargePointMetaContainer.ChargePoint>()
                it.chargePoints.forEach {
                    tmp.add(ChargePointMetaContainer.ChargePoint(
                        duration = it.duration,
                        energy = it.energy,
                        plug = it.plug,
                        power = it.power))
                }
                tmpChargePoints.add(ChargePointMetaContainer(goal = recharge.data.internalGoal, tmp))
            }
        }

        // With a plug, tariffs are ordered by the price of their first point whose plug matches.
        // sortedBy puts null keys first, so tariffs with no price for that plug come before the
        // priced ones. Ties keep map insertion order.
        val tmpData = if (plug != null) {
            tmpChargePrices.values.toList().sortedBy { chargePrice ->
                chargePrice.priceDistribution.firstOrNull()?.prices
                    ?.firstOrNull { it.plug == plug.plug }?.price
            }
        }
        else {
            // The name sort runs first and the price sort is stable, so tariffs with equal lowest
            // prices stay in name order: A at 0.39, B at 0.29 and C at 0.39 come out as B, A, C.
            tmpChargePrices.values.toList().sortedBy { it.tariffName }.sortedBy { chargePrice ->
                chargePrice.priceDistribution.firstOrNull()?.prices
                    ?.mapNotNull { it.price }?.minOrNull()
            }
        }

        return ChargePriceDataControllerImpl.PricesResponse(tmpData, tmpChargePoints)
    }


    /* ---------------------------------------------------------------------------------------------------------------
    *  Goingelectric UI DATA
    */
    override suspend fun getChargeStationDetails(station: ChargeStation): ChargeStation? {
        // The lookup uses the station's goingElectricId. handleApi wraps the call, so a failure
        // arrives as a NetworkResult instead of being thrown here.
        val geResult = handleApi { goingElectricService.getChargePointDetails("YOUR_GOINGELECTRIC_API_KEY", station.goingElectricId) }
        return processResponse(station, geResult)
    }

    /**
     * Returns the same ChargeStation object it was given, after updating it, or null when the call
     * failed, the status is not "ok" or no location came back. Only photos, opening hours and the
     * GoingElectric id are copied across from the station built here.
     */
    internal fun processResponse(chargeStation: ChargeStation, result: NetworkResult<ChargePointsResult>): ChargeStation? {

        if (result is NetworkResult.Success) {
            if (result.data?.status == "ok") {
                // An empty chargeLocations list gives null.
                val location = result.data.chargeLocations.firstOrNull() ?: return null

                // As on the list path, a network of "false" means no operator. Otherwise the
                // network string serves as both the company id and its name.
                val operatorName = if (location.network != "false") {
                    ChargeCompany(id = location.network, name = location.network)
                } else null

                val chargePoints = mutableListOf<ChargePoint>()
                // Repeated equal charge points are folded together here in the same way as on the
                // list path, by adding their counts.
                location.chargePoints.forEach { cp ->
                    val chargePoint = ChargePoint(
                        plug = cp.type,
                        power = cp.power,
                        count = cp.count,
                        availableCount = null,
                        false)

                    if (chargePoints.contains(chargePoint)) {
                        chargePoints[chargePoints.indexOf(chargePoint)].count += chargePoint.count
                    }
                    else {
                        chargePoints.add(chargePoint)
                    }
                }

                val faultReport = buildFaultReport(location.faultReport)

                val station = ChargeStation(
                    id = location.geId.toString(),
                    goingElectricId = location.geId.toString(),
                    chargePriceId = null,
                    type = "charging_station",
                    name = location.name,
                    latitude = location.coordinates.latitude,
                    longitude = location.coordinates.longitude,
                    country = location.address.country,
                    address = location.address.toString(),
                    freeParking = location.cost?.freeParking ?: false,
                    freeCharging = location.cost?.freeCharging ?: false,
                    fault = faultReport,
                    chargePoints = chargePoints,
                    company = operatorName,
                    url = "https:${location.url}",
                    dataAdapter = ChargeStation.Type.GoingElectric,
                    openingHours = location.openingHours?.let {
                        ChargeStation.OpeningHours(it.details, it.description, it.fullTime)
                    },
                    photos = location.photos?.map { photo ->
                        ChargeStation.Photo(photo.id)
                    } ?: emptyList())

                // These fields are changed on the caller's own object, so anything else holding
                // the same reference sees the new values.
                with(chargeStation) {

                    // PHOTOS
                    this.photos = station.photos

                    // OPENIONG HOURS
                    this.openingHours = station.openingHours

                    // LINKING
                    this.goingElectricId = station.goingElectricId
                }

                return chargeStation
            }
        }
        return null
    }


    /* ---------------------------------------------------------------------------------------------------------------
    *  LocationIQ
    */
    override suspend fun autocomplete(query: String, locale: String): CResult<ArrayList<SearchResultItem>, LocationIQError> {
        // The locale is passed by name; handleApi turns a thrown failure into a NetworkResult.
        val result = handleApi { locationIqService.autocomplete("YOUR_LOCATIONIQ_API_KEY", query,
            locale = locale) }

        // A Success with data becomes Success. A Success with null data becomes NoData, an
        // ApiError becomes BadRequest, and any other result kind becomes Unknown.
        return when(result) {
            is NetworkResult.Success -> {
                result.data?.let { searchResultItems ->
                    CResult.Success<ArrayList<SearchResultItem>, LocationIQError.NoData>(searchResultItems)
                } ?: run {
                    CResult.Failure(LocationIQError.NoData("# No data found"))
                }
            }
            is NetworkResult.ApiError -> {
                CResult.Failure(LocationIQError.BadRequest("Unknown error"))
            }
            else -> {
                CResult.Failure(LocationIQError.Unknown("Unknown error"))
            }
        }
    }

}
