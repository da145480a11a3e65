/*
 * Collects charge stations, charge prices, vehicle brands and models, tariffs and best-card
 * results for callers, and switches each public call onto Dispatchers.IO. getChargeStations runs a
 * GoingElectric request and a ChargePrice request at the same time with async, waits for both,
 * wraps them in one MergeStationsResult and passes it to processResponse. When the
 * onlyShowMyTariffs preference is on, both requests are narrowed to the user's companies, found by
 * matching ids kept in secure preferences against the sales-company repository. Tariffs come from
 * that same repository unless it is empty or a server fetch is forced. In that case the fetched
 * list is sorted, stored and returned.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.common.models.MapBounds
import fr.zalsarel.core.internal.model.local.ChargeCompany
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePointMetaContainer
import fr.zalsarel.core.internal.model.local.ChargePriceContainer
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.internal.persistence.database.company.ElectricitySalesCompanyRepository
import fr.zalsarel.core.internal.persistence.database.manufacturer.ManufacturerRepository
import fr.zalsarel.core.internal.persistence.database.vehicle.VehicleRepository
import fr.zalsarel.core.internal.persistence.shared.normal.BasePreferences
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.internal.remote.goingelectric.GoingElectricService
import fr.zalsarel.core.internal.remote.goingelectric.data.ChargePointsResult
import fr.zalsarel.core.internal.remote.other.ChargePriceService
import fr.zalsarel.core.publics.model.bestchargingcard.MyBestChargingCard
import fr.zalsarel.core.publics.model.vehicle.VehicleBrand
import fr.zalsarel.core.publics.model.vehicle.VehicleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The first three services are internal rather than private, so other code in the module that
 * holds this instance can reach them. Each request object built below is given this instance.
 */
internal class ChargePriceDataControllerImpl(
    internal val chargePriceService: ChargePriceService,
    internal val goingElectricService: GoingElectricService,
    internal val securePreferencesUtils: SecurePreferences,
    private val basePreferences: BasePreferences,
    private val salesCompanyRepository: ElectricitySalesCompanyRepository,
    private val manufacturerRepository: ManufacturerRepository,
    private val vehicleRepository: VehicleRepository,
) : ChargePriceDataController {

    /**
     * This fetches chargeStation data.
     */
    override suspend fun getChargeStations(
        latLngBounds: MapBounds,
        chargePointsPowerGte: Float?,
        freeCharging: Boolean,
        openNow: Boolean,
    ): List<ChargeStation> = withContext(Dispatchers.IO) {
        // Prepare variables
        val onlyShowMyTariffs = basePreferences.onlyShowMyTariffs
        // With the preference off this is null. With it on, the user's companies with charge card
        // ids "12" and "34" and one with none give "12,34". If no companies match, joinToString
        // gives "", not null.
        val chargeCardIds = if (onlyShowMyTariffs) {
            // getUserSalesCompanies is called again at the companies step, so secure preferences
            // and the repository are read twice per call.
            getUserSalesCompanies().mapNotNull { salesCompany -> salesCompany.chargeCardId }.joinToString(",")
        } else {
            null
        }

        // async starts the GoingElectric request at once in the withContext scope. It runs
        // alongside the company lookup below and the ChargePrice request started after it.
        val goingElectricChargeStationsAsync = async {
            fetchGoingElectricResult(
                latLngBounds,
                freeCharging,
                openNow,
                chargePointsPowerGte,
                chargeCardIds,
            )
        }

        // This falls back to "" rather than null, because fetchChargePriceResult takes a non-null
        // String for its company ids.
        val companies = if (onlyShowMyTariffs) {
            getUserSalesCompanies().mapNotNull { salesCompany -> salesCompany.empId }.joinToString(",")
        } else {
            ""
        }

        val chargepriceChargeStationsAsync = async {
            fetchChargePriceResult(
                latLngBounds,
                companies,
                chargePointsPowerGte,
                freeCharging,
            )
        }

        // Both results are awaited before merging. If either request throws, the exception leaves
        // withContext and structured concurrency cancels the other child.
        val chargepriceChargeStations = chargepriceChargeStationsAsync.await()
        val goingElectricChargeStations = goingElectricChargeStationsAsync.await()

        // The two network results are paired unchanged, and processResponse turns the pair into
        // the returned station list.
        val toProcess = MergeStationsResult(chargepriceChargeStations, goingElectricChargeStations)

        processResponse(toProcess)
    }

    /**
     * This is the same as the getChargeStations function,
     * but it only contains the stations of the ChargePriceAPI.
     */
    override suspend fun getPrefetchedChargeStations(
        latLngBounds: MapBounds,
        chargePointsPowerGte: Float?,
        freeCharging: Boolean,
        openNow: Boolean,
    ): List<ChargeStation> = withContext(Dispatchers.IO) {
        // Prepare variables
        val companies = if (basePreferences.onlyShowMyTariffs) {
            // The same company filter as in getChargeStations applies: ids of the user's selected
            // companies joined by commas, or "" when the preference is off.
            getUserSalesCompanies().mapNotNull { salesCompany -> salesCompany.empId }.joinToString(",")
        } else {
            ""
        }

        val chargepriceChargeStationsAsync = async {
            fetchChargePriceResult(
                latLngBounds,
                companies,
                chargePointsPowerGte,
                freeCharging,
            )
        }

        val chargepriceChargeStations = chargepriceChargeStationsAsync.await()

        // A successful, empty GoingElectric result with status "OK" stands in for that source.
        // This lets the same MergeStationsResult and processResponse path return ChargePrice
        // stations only.
        val goingElectricChargeStations = NetworkResult.Success(
            ChargePointsResult(emptyList(), "OK"),
        )

        val toProcess = MergeStationsResult(chargepriceChargeStations, goingElectricChargeStations)

        processResponse(toProcess)
    }

    override suspend fun getChargePrices(
        chargeStation: ChargeStation,
        personalVehicle: UserVehicle,
        onlyUserTariffs: Boolean,
        startTime: Int,
        maxMonthlyFees: Float?,
        providerCustomerTariffs: Boolean?,
        allowUnbalancedLoad: Boolean?,
        currency: String,
        plug: ChargePoint,
    ): ChargePriceContainer = withContext(Dispatchers.IO) {
        // The arguments are passed on in the same order to ChargePricesBlock, with no handleApi
        // wrapping around the call.
        fetchChargePrices(
            chargeStation,
            personalVehicle,
            startTime,
            maxMonthlyFees,
            providerCustomerTariffs,
            allowUnbalancedLoad,
            currency,
            plug,
        )
    }

    override suspend fun getChargeStationDetails(chargeStation: ChargeStation): ChargeStation? = withContext(Dispatchers.IO) {
        // handleApi wraps the details request. processResponse then unpacks it, and the result may
        // be null.
        val response = handleApi {
            fetchChargeStationDetails(chargeStation)
        }

        processResponse(response)
    }

    override suspend fun getVehicleModels(
        brandId: String,
        modelId: String?,
        page: String,
    ): VehicleModel? = withContext(Dispatchers.IO) {
        val response = handleApi {
            fetchVehicleModel(brandId, modelId, page)
        }

        processResponse(response)
    }

    override suspend fun getVehicleBrands(): VehicleBrand? = withContext(Dispatchers.IO) {
        val response = handleApi {
            fetchVehicleBrands()
        }

        processResponse(response)
    }

    override suspend fun getTariffs(
        forceServerFetch: Boolean,
        providerCustomerOnly: Boolean,
        directPayment: Boolean,
    ): List<ElectricitySalesCompany> = withContext(Dispatchers.IO) {
        // The stored list is read up front. If it is empty, the API is called even when
        // forceServerFetch is false.
        val persistedTariffs = salesCompanyRepository.getElectricitySalesCompanies()

        if (forceServerFetch || persistedTariffs.isEmpty()) { // if there are no stored tariffs or forceServerFetch==true, call API
            val response = handleApi {
                fetchTariffs(providerCustomerOnly, directPayment)
            }

            // Sorting by name means the stored list and this returned list are in name order. The
            // persisted branch below returns whatever order the repository gives.
            val tariffs = processResponse(response).sortedBy { it.name }

            // The fetched list is stored so that later calls with forceServerFetch=false can be answered
            // without a network request.
            salesCompanyRepository.insertAll(tariffs)

            // The label is needed because a bare return inside the withContext lambda would try to
            // return from getTariffs itself.
            return@withContext tariffs
        }

        return@withContext persistedTariffs
    }

    /**
     * Returns the stored sales companies the user selected in the settings.
     */
    private suspend fun getUserSalesCompanies(): List<ElectricitySalesCompany> {
        // Only ids found in both places survive. The filter keeps the repository's order, and ids
        // missing from the repository are dropped. An empty repository gives an empty list.
        val companiesIds = securePreferencesUtils.settingsCompanies
        val allCompanies = salesCompanyRepository.getElectricitySalesCompanies()

        val checkedCompanies =
            allCompanies.filter { salesCompanies ->
                companiesIds.contains(salesCompanies.id)
            }
        return checkedCompanies
    }

    // The requests themselves stand in the *Call, *Lambda, *Block and *Result classes of this
    // package; these name them as the methods above use them.
    private suspend fun CoroutineScope.fetchGoingElectricResult(
        latLngBounds: MapBounds,
        freeCharging: Boolean,
        openNow: Boolean,
        chargePointsPowerGte: Float?,
        goingElectricChargecardIds: String?,
    ) = ChargePointsResultLambda(this@ChargePriceDataControllerImpl, latLngBounds, freeCharging, openNow, chargePointsPowerGte, goingElectricChargecardIds)(this)

    /**
     * This is an extension on CoroutineScope, so it is called inside the async block, and that
     * block's scope is handed to the lambda when it is invoked.
     */
    private suspend fun CoroutineScope.fetchChargePriceResult(
        latLngBounds: MapBounds,
        empIds: String,
        chargePointsPowerGte: Float?,
        freeCharging: Boolean,
    ) = ChargingStationsResultLambda(this@ChargePriceDataControllerImpl, latLngBounds, empIds, chargePointsPowerGte, freeCharging)(this)

    /**
     * Unlike the station fetches, this needs no scope. The block gets the controller and is
     * invoked with no arguments.
     */
    private suspend fun fetchChargePrices(
        chargeStation: ChargeStation,
        personalVehicle: UserVehicle,
        startTime: Int,
        maxMonthlyFees: Float?,
        providerCustomerTariffs: Boolean?,
        allowUnbalancedLoad: Boolean?,
        currency: String,
        plug: ChargePoint,
    ) = ChargePricesBlock(this, chargeStation, personalVehicle, startTime, maxMonthlyFees, providerCustomerTariffs, allowUnbalancedLoad, currency, plug)()

    private suspend fun fetchChargeStationDetails(chargeStation: ChargeStation) = ChargePointDetailsCall(this, chargeStation)()

    private suspend fun fetchVehicleModel(brandId: String, modelId: String?, page: String) = VehicleModelsResult(this, brandId, modelId, page)()

    private suspend fun fetchVehicleBrands() = VehicleBrandsResult(this)()

    private suspend fun fetchTariffs(providerCustomerOnly: Boolean, directPayment: Boolean) = TariffsRequestLambda(this, providerCustomerOnly, directPayment)()

    /**
     * Only getMyBestChargingCard uses this, and it wraps the call in handleApi and
     * processResponse.
     */
    private suspend fun fetchBestChargingCard(resultsId: String) = BestChargingCardRequestLambda(this, resultsId)()

    override suspend fun getMyBestChargingCard(resultsId: String): MyBestChargingCard? = withContext(Dispatchers.IO) {
        val response = handleApi {
            fetchBestChargingCard(resultsId)
        }

        processResponse(response)
    }

    /**
     * Only the strings "chargeprice" and "going_electric" lead to a request. Any other value, null
     * included, returns null at once. This method does not switch to Dispatchers.IO, so it runs on
     * the caller's dispatcher.
     */
    override suspend fun retreiveChargeStation(type: String?, stationId: String): ChargeStation? {
        return when (type) {
            "chargeprice" -> retreiveChargePriceStation(stationId)
            "going_electric" -> retrieveGoingElectricStation(stationId)
            else -> null
        }
    }

    /**
     * This retreives the latest settings of a charge station fetched from the ChargePriceAPI.
     */
    private suspend fun retreiveChargePriceStation(stationId: String): ChargeStation? {
        val result = handleApi {
            chargePriceService.retreiveChargeStation(stationId)
        }

        // An Error or any other result type gives null. A Success whose data is null also gives
        // null, through the let.
        val chargePriceStation = when (result) {
            is NetworkResult.Success -> {
                result.data?.let {
                    // The included entries become a map from company id to ChargeCompany. For a
                    // repeated id, getOrPut keeps the first name seen.
                    val companies: MutableMap<String, ChargeCompany> = hashMapOf()
                    it.included?.forEach { included ->
                        val companyId = included.id
                        val companyName = included.attributes.name
                        companies.getOrPut(companyId) {
                            ChargeCompany(companyId, companyName)
                        }
                    }

                    // The response is not read for creation time, opening time or alerts, so
                    // createdAt and openingTime are null and each point's availabilityAlert is
                    // false.
                    val createdAt = null
                    val chargePoints = mutableListOf<ChargePoint>()
                    // Each charge point element becomes one ChargePoint, in the same order,
                    // carrying its plug, power, count and available count.
                    for (chargePointElement in it.data.attributes.chargePoints) {
                        val power = chargePointElement.power
                        val plug = chargePointElement.plug
                        val count = chargePointElement.count
                        val availableCount = chargePointElement.availableCount
                        val availabilityAlert = false

                        val chargePoint = ChargePoint(
                            plug,
                            power,
                            count,
                            availableCount,
                            availabilityAlert,
                        )
                        chargePoints += chargePoint
                    }
                    val name = it.data.attributes.name
                    val latitude = it.data.attributes.latitude
                    val longitude = it.data.attributes.longitude
                    val country = it.data.attributes.country
                    val address = it.data.attributes.address
                    val hasFreeParking = it.data.attributes.freeParking
                    val hasFreeCharging = it.data.attributes.freeCharging
                    val openingTime = null

                    // The operator id is looked up among the included companies. If the response
                    // did not include that operator, company is null.
                    val companyId = it.data.relationships.operator.data.id
                    val company = companies[companyId]
                    val specificSalesCompany: String? = null
                    // The station id is passed in two positions. The type is fixed to ChargePrice,
                    // and the last two parameters get null and an empty list.
                    ChargeStation(
                        it.data.id,
                        createdAt,
                        it.data.id,
                        it.data.type,
                        name,
                        latitude,
                        longitude,
                        country,
                        address,
                        hasFreeParking,
                        hasFreeCharging,
                        openingTime,
                        chargePoints,
                        company,
                        specificSalesCompany,
                        ChargeStation.Type.ChargePrice,
                        null,
                        emptyList(),
                    )
                }
            }
            is NetworkResult.Error -> null
            else -> null
        }

        return chargePriceStation
    }

    private suspend fun retrieveGoingElectricStation(stationId: String): ChargeStation? {
        val goingElectricResponse = handleApi {
            goingElectricService.retreiveChargeStation(id = stationId)
        }

        // Unlike the ChargePrice branch, the GoingElectric response is not mapped here.
        // processResponse converts it to a station or null.
        return processResponse(goingElectricResponse)
    }

    /**
     * PricesResponse pairs price data with map meta containers. It is a nested class, not an inner
     * one, so its instances hold no reference to the controller.
     */
    class PricesResponse(
        val chargePriceDatas: List<ChargePriceData>,
        val mapMetaData: List<ChargePointMetaContainer>,
    )
}
