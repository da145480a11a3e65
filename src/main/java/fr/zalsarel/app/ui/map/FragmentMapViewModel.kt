/*
 * Backs a map screen of charging stations. It loads stations for the visible bounds, or for a
 * square around a location, through the charge price controller, using the filters held in
 * settings. When a station is tapped, its details are loaded and a bottom sheet is built from
 * section objects (plugs, power, premium, three price lists), which updateBottomSheet joins into
 * bottomSheetInputData. Choosing a plug, a battery range or a start time starts a new price
 * request; a request counter drops answers that arrive after a newer request has started. One-shot
 * events go out through conflated channels, while state is held in StateFlow or LiveData. Ad
 * streams are combined with premium status by collectors that start from init.
 */
package fr.zalsarel.app.ui.map

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.maps.android.SphericalUtil
import fr.zalsarel.app.R
import fr.zalsarel.app.common.extension.model.mapLatLng
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.ui.main.batteryEnd
import fr.zalsarel.app.ui.main.batteryStart
import fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter
import fr.zalsarel.app.ui.map.bottom.input.InputData
import fr.zalsarel.app.ui.map.bottom.input.InputPlugsData
import fr.zalsarel.app.ui.map.bottom.input.InputPowerData
import fr.zalsarel.app.ui.map.bottom.input.InputPremiumData
import fr.zalsarel.app.ui.map.bottom.input.InputPriceData
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel
import fr.zalsarel.app.utilities.CarUtils
import fr.zalsarel.core.common.models.MapBounds
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceContainer
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.ChargeStationFault
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.internal.model.local.ads.CustomAd
import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.internal.module.formatter.percent.PercentFormatter
import fr.zalsarel.core.internal.module.helpers.connectivity.ConnectivityHelper
import fr.zalsarel.core.internal.remote.locationiq.response.SearchResultItem
import fr.zalsarel.core.internal.utils.Resource
import fr.zalsarel.core.publics.controller.ads.AdsDataController
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.locationiq.LocationIqDataController
import fr.zalsarel.core.publics.controller.login.LoginDataController
import fr.zalsarel.core.publics.controller.purchase.PurchaseDataController
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.publics.utils.connectivity.ConnectivityHelperCheckType
import fr.zalsarel.core.utilities.CResult
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.sqrt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

/**
 * Implements BottomSheetAdapter.Callback, so actions from the bottom sheet rows arrive in
 * onExecute. Coroutines launched on viewModelScope, some of them on Dispatchers.IO, all read and
 * write the same mutable fields: currentPlug, startDate, the input sections and the ad lists.
 * Changes to these fields must keep that shared use in mind.
 */
class FragmentMapViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val chargePriceDataController: ChargePriceDataController,
    private val userDataController: UserDataController,
    private val loginDataController: LoginDataController,
    private val settingsDataController: SettingsDataController,
    private val locationIqDataController: LocationIqDataController,
    private val connectivityHelper: ConnectivityHelper,
    private val percentFormatter: PercentFormatter,
    private val adsDataController: AdsDataController,
    private val purchaseDataController: PurchaseDataController,
) : ViewModel(), BottomSheetAdapter.Callback {

    /**
     * One-shot commands for the screen, sent through _action. Navigate wraps a destination, and
     * the other cases carry the data needed for a dialog or a share sheet.
     */
    sealed class Action {
        internal data class UpdateMapConfig(val mapConfig: MapConfig) : Action()
        data class DisplayUserVehicles(val selectedVehicle: UserVehicle, val availableVehicles: List<UserVehicle>) : Action()
        data class Navigate(val navigation: Navigation) : Action()
        data class ChooseDate(val startDate: Date) : Action()
        data class ShareLink(val link: String, @StringRes val stringResource: Int) : Action()

        sealed class Navigation {
            data class OpenBrand(val shouldReplaceSelectedVehicle: Boolean) : Navigation()
            data class OpenLink(val link: String, val params: List<Pair<String, String>> = emptyList()) : Navigation()
            data class OpenNavigation(val latitude: Double, val longitude: Double) : Navigation()
            internal object OpenProfile : Navigation()
            internal object OpenPremium : Navigation()
            /**
             * Built only in onExecute for ReportPrice. Both payloads get the same vehicle name,
             * station name, lookup link and operator; only the wrong-price payload also carries
             * the full current price list.
             */
            internal data class OpenReportPrice(
                val missingPriceData: OpenMissingPrice.MissingPriceData,
                val wrongPriceData: OpenWrongPrice.WrongPriceData
            ) : Navigation()

            internal data class OpenWrongPrice(val data: WrongPriceData) : Navigation() {
                /**
                 * currentPriceData and currentPrice are filled only for ReportWrongPrice, which
                 * reports one price row. ReportPrice leaves both null.
                 */
                data class WrongPriceData(
                    val vehicle: String,
                    val station: String,
                    val poiLink: String,
                    val cpo: String,
                    val priceList: List<ChargePriceData>,
                    val currentPriceData: ChargePriceData? = null,
                    val currentPrice: String? = null
                )
            }

            internal data class OpenMissingPrice(val data: MissingPriceData) : Navigation() {
                data class MissingPriceData(
                    val vehicle: String,
                    val station: String,
                    val poiLink: String,
                    val cpo: String
                )
            }

            internal data class OpenMissingStation(
                val latLng: LatLng
            ) : Navigation()

            internal data class OpenFaultReport(
                val chargeStationFault: ChargeStationFault
            ) : Navigation()
        }
    }

    companion object {
        /**
         * Zoom threshold used in updateChargeStations. At this zoom or below, the power filter
         * sent to the controller is raised to at least 50.
         */
        val MAX_ZOOM = 12.0f

        const val CHARGE_PRICES_TIMER = 60000L

        const val NETWORK_ERROR_ACTION = "network_error"

        const val START_DATE = "start_date"

        const val LOADER_ID_GET_PRICES = "get_prices"
    }

    /**
     * CONFLATED keeps only the newest unsent action. If a second action is sent before the
     * collector reads the first, the first is lost. receiveAsFlow hands each action to a single
     * collector.
     */
    internal val _action: Channel<Action> = Channel(Channel.CONFLATED)
    val action = _action.receiveAsFlow()

    /**
     * Null until the first openBottomSheet sets it to now; changeDate replaces it. getChargePrices
     * and getFormattedDate both read it, so both expect it to be set.
     */
    var startDate: Date? = null
    var saveCamera: CameraPosition? = null
    var saveChargeStation: ChargeStation? = null

    /**
     * The station whose details are shown. Price requests and price reports read it. It is set to
     * null when getChargeStationDetails receives null.
     */
    private val _currentChargeStation = MutableStateFlow<ChargeStation?>(null)
    val currentChargeStation = _currentChargeStation.asStateFlow()

    /**
     * These three ad holders are internal, so other code in this module can write them. The screen
     * reads them through the read-only views below.
     */
    internal val _customAdMap = MutableStateFlow<CustomAd?>(null)
    val customAdMap = _customAdMap.asStateFlow()

    internal val _nativeAdMap = MutableStateFlow<NativeAd?>(null)
    val nativeAdMap = _nativeAdMap.asStateFlow()

    internal val _bannerAdMap = MutableStateFlow(false)
    val bannerAdMap = _bannerAdMap.asStateFlow()

    private val _forcedAdMap = MutableStateFlow<CustomAd?>(null)
    val forcedAdMap = _forcedAdMap.asStateFlow()

    private val _chargePrices = Channel<Resource<ChargePriceContainer>>(Channel.CONFLATED)
    val chargePrices = _chargePrices.receiveAsFlow()

    /**
     * Full price list from the last applied price response. It goes into both report payloads and
     * is emptied by clearChargePricesData.
     */
    private var currentPrices: List<ChargePriceData> = listOf()

    /**
     * Written with postValue because getChargeStationDetails runs on Dispatchers.IO.
     */
    private val _stationViewModel = MutableLiveData<BottomSheetStationViewModel?>(null)
    val stationViewModel: LiveData<BottomSheetStationViewModel?>
        get() = _stationViewModel

    /**
     * Ordered sheet sections. updateBottomSheet uses postValue, so it can run on any thread.
     */
    private val _bottomSheetInputData = MutableLiveData<List<InputData>>(listOf())
    val bottomSheetInputData: LiveData<List<InputData>>
        get() = _bottomSheetInputData

    /**
     * Formats the chosen start time as hours and minutes for the power section, with the device's
     * default locale.
     */
    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val _locationPermission = Channel<Boolean>(Channel.CONFLATED)
    val locationPermission = _locationPermission.receiveAsFlow()

    /**
     * Nullable: setLocation forwards a null location unchanged.
     */
    private val _location = Channel<Location?>(Channel.CONFLATED)
    val location = _location.receiveAsFlow()

    private val _showLocateMe = MutableStateFlow(false)
    val showLocateMe = _showLocateMe.asStateFlow()

    /**
     * Bounds computed by prefetchChargeStations for the camera to show.
     */
    private val _autoArea = Channel<LatLngBounds>(Channel.CONFLATED)
    val autoArea = _autoArea.receiveAsFlow()

    private val _searchResult = Channel<ArrayList<SearchResultItem>>(Channel.CONFLATED)
    val searchResult = _searchResult.receiveAsFlow()

    private val _searchResultItem = Channel<SearchResultItem>(Channel.CONFLATED)
    val searchResultItem = _searchResultItem.receiveAsFlow()

    private val _chargeStations = Channel<List<ChargeStation>>(Channel.CONFLATED)
    val chargeStations = _chargeStations.receiveAsFlow()

    private val _message = Channel<SnackMessage>(Channel.CONFLATED)
    /**
     * distinctUntilChanged skips a message that equals the one just delivered. Sending a Dismiss
     * in between lets an equal message through again.
     */
    val message = _message.receiveAsFlow().distinctUntilChanged()

    /**
     * asLiveData collects only while the LiveData has active observers. The isPremium.value read
     * in onExecute therefore reflects the purchase flow only while the screen observes it.
     */
    private val _isPremium = purchaseDataController.isPremium
    val isPremium = _isPremium.asLiveData()

    /**
     * Set by fetchRemotePremium from the products in the user's settings.
     */
    private val _isRemotePremium = MutableStateFlow(false)
    val isRemotePremium = _isRemotePremium.asLiveData()

    /**
     * The plug that prices are requested for. getChargePrices compares it by identity once the
     * network call returns.
     */
    private var currentPlug: ChargePoint? = null
    /**
     * Incremented at the start of each getChargePrices call. Example: request 3 is in flight, then
     * a plug change starts request 4. When the answer to 3 arrives, 3 != 4, so it is dropped.
     */
    private var pricesRequestId = 0

    /**
     * Bottom sheet sections. updateBottomSheet lists them in a fixed order and leaves out the null
     * ones.
     */
    private var inputUserPrice: InputPriceData? = null
    private var inputAffiliatePrice: InputPriceData? = null
    private var inputOtherPrice: InputPriceData? = null
    private var inputPlugs: InputPlugsData? = null
    private var inputPower: InputPowerData? = null
    internal var inputPremium: InputPremiumData? = null

    /**
     * Passed into each InputPriceData and into updateAds. handleNativeAdPrices clears and refills
     * these lists instead of assigning new ones.
     */
    private var nativeAds: MutableList<NativeAd> = mutableListOf()
    private var customAds: MutableList<CustomAd> = mutableListOf()

    private var shouldExpand = true
    private var isPowersOpen = false

    /**
     * Last bounds passed to updateChargeStations, stored after the connectivity check.
     */
    private var latLngBounds: LatLngBounds? = null
    /**
     * The list last sent by onSearchPlace. onSelectPlace indexes into it, so an index refers to
     * the list the user saw.
     */
    private var lastSearchResult: ArrayList<SearchResultItem>? = null

    /**
     * Starts the ad collectors as soon as the view model exists.
     */
    init {
        bind()
    }

    /**
     * Reads the user settings once. The remote premium flag becomes true only if the products
     * include MOBILE_PREMIUM.
     */
    fun fetchRemotePremium() {
        Log.d("CRO", "fetchRemotePremium")
        viewModelScope.launch {
            userDataController.getUserSettings().let { user ->
                _isRemotePremium.value = user.products.contains(UserSettings.Product.MOBILE_PREMIUM)
            }
        }
    }

    /**
     * The connectivity check runs first, so while offline even a null station (a request to clear)
     * is not applied. Null clears both the sheet model and the current station. A station of type
     * ChargePrice is shown as given. Any other type is fetched in detail first; if the controller
     * returns null, nothing changes. Network errors become a snack message, and
     * CancellationException is rethrown so that cancelling viewModelScope still stops the
     * coroutine.
     */
    fun getChargeStationDetails(chargeStation: ChargeStation?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!connectivityHelper.hasConnectivity(type = ConnectivityHelperCheckType.Standard)) {
                _message.send(
                    SnackMessage.NoInternet(resourcesProvider.getString(R.string.no_internet_connection))
                )
                return@launch
            }
            val vehicle = userDataController.getUserSelectedVehicle()
            if (chargeStation == null) {
                _stationViewModel.postValue(null)
                _currentChargeStation.value = null
            } else if (chargeStation.dataAdapter == ChargeStation.Type.ChargePrice) {
                _currentChargeStation.value = chargeStation
                _stationViewModel.postValue(
                    chargeStation.run {
                        BottomSheetStationViewModel(
                            chargeStation = this,
                            onExecuteAction = ChargeStationDetailsActionHandler(this@FragmentMapViewModel)
                        )
                    }
                )
            } else try {
                chargePriceDataController.getChargeStationDetails(chargeStation = chargeStation)
                    ?.let {
                        _currentChargeStation.value = it
                        _stationViewModel.postValue(
                            BottomSheetStationViewModel(
                                chargeStation = it,
                                onExecuteAction = ChargeStationDetailsNestedActionHandler(this@FragmentMapViewModel)
                            )
                        )
                    }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _message.send(
                    SnackMessage.NetworkError(resourcesProvider.getString(R.string.network_error))
                )
            }
        }
    }
    
    /**
     * Requests the stations inside the visible bounds with the current filters and sends the list
     * to chargeStations. A failure shows a network snack and sends no list.
     */
    fun updateChargeStations(
        latLngBounds: LatLngBounds,
        currentZoomLevel: Float
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!connectivityHelper.hasConnectivity(type = ConnectivityHelperCheckType.Standard)) {
                _message.send(
                    SnackMessage.NoInternet(resourcesProvider.getString(R.string.no_internet_connection))
                )
                return@launch
            }
            this@FragmentMapViewModel.latLngBounds = latLngBounds
            // Unless zoomed in past MAX_ZOOM, the power filter is at least 50
            val power = when {
                // Examples: at zoom 11, a setting of "22" becomes 50, "0" (null) becomes 50 and
                // "150" stays 150. At zoom 13, "22" stays 22 and "0" sends null, which means no
                // power filter.
                currentZoomLevel > MAX_ZOOM -> getPower()
                else                        -> getPower()?.takeIf { it >= 50.0F } ?: 50.0F
            }
            // MapBounds takes the southwest corner first and the northeast corner second.
            val mapBounds = MapBounds(
                MapBounds.LatLng(
                    latitude = latLngBounds.southwest.latitude,
                    longitude = latLngBounds.southwest.longitude
                ),
                MapBounds.LatLng(
                    latitude = latLngBounds.northeast.latitude,
                    longitude = latLngBounds.northeast.longitude
                )
            )
            try {
                _chargeStations.send(
                    chargePriceDataController.getChargeStations(
                        latLngBounds = mapBounds,
                        chargePointsPowerGte = power,
                        freeCharging = isFilterFree(),
                        openNow = isFilterOpen()
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _message.send(
                    SnackMessage.NetworkError(resourcesProvider.getString(R.string.network_error))
                )
            }
        }
    }
    
    /**
     * Works out where the camera should start around a location: the nearest stations under the
     * current filters, or a fixed box if there are none.
     */
    fun prefetchChargeStations(location: LatLng) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!connectivityHelper.hasConnectivity(type = ConnectivityHelperCheckType.Standard)) {
                _message.send(
                    SnackMessage.NoInternet(resourcesProvider.getString(R.string.no_internet_connection))
                )
                return@launch
            }
            // Corners of a square reaching 15 km around the location
            val southwestBounds = SphericalUtil.computeOffset(location, (15000 * sqrt(2.0)), 225.0)
            // Offsetting 15000 × √2 ≈ 21213 m at heading 225 and at heading 45 gives corners 15 km
            // south and west and 15 km north and east. The box is therefore 30 km on each side.
            val northeastBounds = SphericalUtil.computeOffset(location, (15000 * sqrt(2.0)), 45.0)
            val mapBounds = MapBounds(
                MapBounds.LatLng(
                    latitude = southwestBounds.latitude,
                    longitude = southwestBounds.longitude
                ),
                MapBounds.LatLng(
                    latitude = northeastBounds.latitude,
                    longitude = northeastBounds.longitude
                )
            )
            // Unlike updateChargeStations, this request has no 50 floor: a setting of "0" sends
            // null.
            val power = getPower()
            try {
                // Stations are sorted by distance from the location, and the five nearest are
                // kept. The sent bounds are the smallest box holding those stations and the
                // location. Example: three stations found gives a box around those three points
                // and the user.
                _autoArea.send(
                    chargePriceDataController.getPrefetchedChargeStations(
                        latLngBounds = mapBounds,
                        chargePointsPowerGte = power,
                        freeCharging = isFilterFree(),
                        openNow = isFilterOpen()
                    ).sortedWith(
                        Comparator.comparingDouble {
                            // Distance in meters along the sphere, used only for ordering.
                            SphericalUtil.computeDistanceBetween(
                                location,
                                it.mapLatLng
                            )
                        }
                    ).take(5).let { chargeStations ->
                        (chargeStations.map { it.mapLatLng } + location).let {
                            when {
                                // The point list always includes the location, so the builder
                                // never starts empty. With no station found, the fixed 30 km box
                                // is used rather than a zero-size box on the location.
                                chargeStations.isNotEmpty() -> LatLngBounds.builder().run {
                                    for (it in it) { include(it) }
                                    build()
                                }
                                else                        -> LatLngBounds(southwestBounds, northeastBounds)
                            }
                        }
                    }
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _message.send(
                    SnackMessage.NetworkError(resourcesProvider.getString(R.string.network_error))
                )
            }
        }
    }
    
    suspend fun getCurrentVehicle() : UserVehicle? {
        return userDataController.getUserSelectedVehicle()
    }
    
    // -> Data Filtering
    
    fun getFilterCount() : Int {
        // Counts the active boolean filters, giving 0 to 3; the power filter is not counted.
        // Example: free only and compatible on gives 2.
        var value = 0
        if (isFilterFree())                                     {++value }
        if (isFilterOpen())                                     {++value }
        if (isFilterCompatible())                               {++value }
        return value
    }

    // "0" means no power filter is set
    private fun getPower(): Float? {
        val mapFilterPower = settingsDataController.mapFilterPower
        // Any other value is parsed as a number, for example "22" becomes 22f. A non-numeric
        // string makes toFloat throw NumberFormatException.
        return if (mapFilterPower == "0") null else mapFilterPower.toFloat()
    }

    fun isFilterFree(): Boolean = settingsDataController.mapFilterFreeChargeOnly

    fun isFilterOpen(): Boolean = settingsDataController.mapFilterOpenOnly

    /**
     * The same setting that getChargePrices sends as onlyPartnerOffers.
     */
    fun isFilterCompatible(): Boolean = settingsDataController.onlyShowMyTariffs

    /**
     * Starts the browser activity directly from the view's context instead of sending a Navigate
     * action.
     */
    fun openChargePriceMention(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("http://www.chargeprice.net/")
        view.context.startActivity(intent)
    }

    /**
     * Sends the device language code with the query. Any result that is not CResult.Success
     * becomes an empty list, which is still stored and sent so the shown suggestions clear. Thrown
     * errors show a network snack instead.
     */
    fun onSearchPlace(query: String) {
        viewModelScope.launch {
            if (!connectivityHelper.hasConnectivity(ConnectivityHelperCheckType.Standard)) {
                _message.send(SnackMessage.NoInternet(resourcesProvider.getString(R.string.no_internet_connection)))
                return@launch
            }
            try {
                val locale = Locale.getDefault().language
                val searchResult = locationIqDataController.autocomplete(query, locale)
                val collection =
                    (searchResult as? CResult.Success)?.value ?: arrayListOf<SearchResultItem>()
                lastSearchResult = collection
                _searchResult.send(collection)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                _message.send(SnackMessage.NetworkError(resourcesProvider.getString(R.string.network_error)))
            }
        }
    }

    /**
     * An index out of range, or no search yet, does nothing.
     */
    fun onSelectPlace(index: Int) {
        viewModelScope.launch {
            lastSearchResult?.getOrNull(index)?.let {
                _searchResultItem.send(it)
            }
        }
    }

    /**
     * Whole hours by integer division: 59 minutes since the last update gives 0, so no refresh; 61
     * minutes gives 1, so the token is refreshed. The settings update runs either way.
     */
    suspend fun updateData() {
        val lastTokenUpdate = loginDataController.getLastTokenUpdateDate()
        val now = Date()
        val diffInMs: Long = (now.time - lastTokenUpdate.time)

        val diffInHours: Long = (diffInMs / 1000) / 60 / 60

        if (diffInHours >= 1) {
            loginDataController.refreshToken()
        }
        updateSettings()
    }

    /**
     * Tariffs are fetched from the server, bypassing any cache, only when the user has no selected
     * vehicle.
     */
    private suspend fun updateSettings() {
        userDataController.fetchUserSettings()
        if (userDataController.getUserSelectedVehicle() == null) {
            chargePriceDataController.getTariffs(forceServerFetch = true)
        }
    }

    /**
     * The label is the two strings joined by a space and is passed to the premium collectors. Each
     * call launches three more collectors; init already calls it once, so another call would
     * collect everything twice.
     */
    fun bind() {
        var upgradePremiumLabelPart1 = resourcesProvider.getString(R.string.upgrade_to)
        var upgradePremiumLabelPart2 = resourcesProvider.getString(R.string.chargeprice_premium)
        var upgradePremiumLabel = "$upgradePremiumLabelPart1 $upgradePremiumLabelPart2"

        viewModelScope.launch {
            // combine emits only after each of the three flows has emitted once, then again
            // whenever any of them emits.
            combine(
                purchaseDataController.isPremium,
                adsDataController.nativeAdMap,
                adsDataController.customAdMap,
                PremiumAdsCombiner()::invoke
            ).collect(PremiumAdsCollector(this@FragmentMapViewModel, upgradePremiumLabel))
        }
        viewModelScope.launch {
            combine(
                purchaseDataController.isPremium,
                adsDataController.nativeAdPrice,
                adsDataController.customAdPrice,
                PremiumNativeAdsCombiner()::invoke
            ).collect(PremiumNativeAdsCollector(this@FragmentMapViewModel, upgradePremiumLabel))
        }
        // Pairs the forced map ad with the forced price ad; this pairing does not depend on
        // premium status.
        viewModelScope.launch {
            combine(
                adsDataController.forcedAdMap,
                adsDataController.forcedAdPrice,
                CustomAdPairCombiner()::invoke
            ).collect(CustomAdPairCollector(this@FragmentMapViewModel))
        }
    }

    /**
     * Reads the map type and theme from settings at call time and sends them as one action.
     */
    fun fetchMapConfig() {
        viewModelScope.launch {
            _action.send(
                Action.UpdateMapConfig(
                    mapConfig = MapConfig(
                        type = settingsDataController.mapType,
                        theme = settingsDataController.mapTheme,
                    )
                )
            )
        }
    }

    /**
     * These senders use conflated channels, so if several values arrive before the collector
     * reads, only the last one is delivered.
     */
    fun setLocationPermissionStatus(granted: Boolean) {
        viewModelScope.launch { _locationPermission.send(granted) }
    }

    fun setLocation(location: Location?) {
        viewModelScope.launch { _location.send(location) }
    }

    fun showSnackMessage(snackMessage: SnackMessage) {
        viewModelScope.launch { _message.send(snackMessage) }
    }

    fun closeSnackMessage() {
        viewModelScope.launch { _message.send(SnackMessage.Dismiss()) }
    }

    /**
     * Prepares the bottom sheet for a station. startDate is set only the first time and kept
     * across stations. DC plugs get temporaryDisable when the selected vehicle lacks a matching
     * port. AC plugs, and all plugs when there is no vehicle, keep their existing flag. The
     * station's own ChargePoint objects are changed in place.
     */
    fun openBottomSheet(chargeStation: ChargeStation, canRequestAd: Boolean) {
        viewModelScope.launch {
            Log.d("MORGAN", "SGARTRT = ${startDate == null}")
            startDate = startDate ?: Date()

            val userVehicle = userDataController.getUserSelectedVehicle()
            Log.d("MORGAN", "Open Bottom")

            // Plug
            val plugs = mutableListOf<ChargePoint>()
            chargeStation.chargePoints.forEach { chargePoint ->
                if (userVehicle != null && CarUtils.isDCCharge(chargePoint.plug)) {
                    chargePoint.temporaryDisable = !userVehicle.chargePorts.contains(CarUtils.mapPlugData(chargePoint.plug))
                }
                plugs.add(chargePoint)
            }

            if (plugs.count() > 1) {
                // Enabled plugs move before disabled ones.
                plugs.sortByDescending { !it.temporaryDisable }
            }

            if (plugs.count() > 1) {
                // sortBy is stable, so after this the list is ordered by plug, with enabled plugs
                // first among plugs of equal value.
                plugs.sortBy { it.plug }
            }


            // Null when the station has no charge points. getChargePrices then returns without
            // requesting prices.
            val plug = plugs.firstOrNull()
            inputPlugs = InputPlugsData(
                stationId = chargeStation.id,
                title = resourcesProvider.getString(R.string.bottom_sheet_plugs),
                plugs = plugs,
                plug = plug
            )

            // setPlug and loadMapPricesAd each launch their own coroutine. The sheet can therefore
            // be rebuilt without prices first, then again when prices arrive.
            setPlug(plug)
            loadMapPricesAd(canRequestAd)
        }
    }

    /**
     * Drops the plug, prices and every section except inputPremium, then rebuilds the sheet.
     * currentChargeStation and startDate are kept.
     */
    fun clearChargePricesData() {
        viewModelScope.launch {
            currentPlug = null
            currentPrices = emptyList()
            inputPlugs = null
            inputPower = null
            inputAffiliatePrice = null
            inputUserPrice = null
            inputOtherPrice = null

            updateBottomSheet()
        }
    }

    suspend fun retreiveChargeStation(type: String, stationId: String) = chargePriceDataController.retreiveChargeStation(type = type, stationId = stationId)

    /**
     * Uses today's date with the chosen hour and minute, then asks for prices again.
     */
    fun changeStartDate(hour: Int, minute: Int) {
        viewModelScope.launch {
            changeDate(hour, minute)
        }
    }

    internal fun executeStationAction(stationAction: BottomSheetStationViewModel.Action) {
        viewModelScope.launch {
            ExecuteStationActionBlock(stationAction, this@FragmentMapViewModel).run()
        }
    }

    fun openProfile() {
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenProfile))
        }
    }

    fun openPremium() {
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenPremium))
        }
    }

    fun openMissingStation(latLng: LatLng) {
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenMissingStation(latLng)))
        }
    }

    fun openSelectBrand(shouldReplaceSelectedVehicle: Boolean) {
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenBrand(shouldReplaceSelectedVehicle)))
        }
    }

    internal fun openLink(url: String, params: List<Pair<String, String>> = emptyList()) {
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenLink(url, params)))
        }
    }

    internal fun openFaultReport(chargeStationFault: ChargeStationFault) {
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenFaultReport(chargeStationFault)))
        }
    }

    /**
     * Locale.ENGLISH keeps a decimal point in the coordinates, so 48.8566 is written 48.856600 and
     * not 48,856600 as a French locale would give. The analytics event is logged right away,
     * possibly before the launched send runs.
     */
    internal fun openNavigation(latitude: Double, longitude: Double) {
        val url = String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", latitude, longitude)
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenLink(url)))
        }
        Firebase.analytics.logEvent("open_in_maps_clicked") {}
    }

    /**
     * Embeds the station id and source in the share link. The string resource is sent along for
     * the share text.
     */
    internal fun shareStation(stationId: String, source: String) {
        val link = "https://www.evmap.example/?poi_id=$stationId&poi_source=$source"
        viewModelScope.launch {
            _action.send(
                Action.ShareLink(
                    link,
                    R.string.share_station_details
                )
            )
        }
    }

    /**
     * Connected refreshes the account, Expired tries a token refresh, Disconnected clears the
     * account, and any other state does nothing.
     */
    suspend fun fetchAccount() {
        when (loginDataController.getConnectionState()) {
            LoginDataController.State.Connected -> refreshAccount()
            LoginDataController.State.Expired -> refreshToken()
            LoginDataController.State.Disconnected -> clearAccount()
            else -> {}
        }
    }

    /**
     * A successful refresh continues with refreshAccount; a failure clears the account.
     */
    suspend fun refreshToken() {
        when (loginDataController.refreshToken()) {
            is CResult.Success -> refreshAccount()
            is CResult.Failure -> clearAccount()
        }
    }

    /**
     * SelectPlug runs at once; every other action launches a coroutine. Actions that need a
     * station, a date or a link return early when it is missing.
     */
    override fun onExecute(action: BottomSheetAdapter.Callback.Action) {
        when (action) {
            is BottomSheetAdapter.Callback.Action.SelectPlug -> {
                setPlug(action.chargePoint)
            }
            is BottomSheetAdapter.Callback.Action.SetPowerValue -> {
                viewModelScope.launch {
                    updateGoal(action.start, action.end)
                }
            }
            is BottomSheetAdapter.Callback.Action.ChangeDate -> {
                // Ignored until openBottomSheet has set a start date.
                val date = startDate ?: return
                viewModelScope.launch {
                    _action.send(Action.ChooseDate(date))
                }
            }
            is BottomSheetAdapter.Callback.Action.ReportPrice -> {
                viewModelScope.launch {
                    // Reads the station before the vehicle lookup suspends. The report then uses
                    // the station that was shown when the action arrived.
                    val station = currentChargeStation.value
                    val vehicle = userDataController.getUserSelectedVehicle()
                    station ?: return@launch

                    // The same lookup link, built from station id and source, is used for both
                    // report kinds.
                    val url = "https://www.station-lookup.example/?poi_id=" + station.id + "&poi_source=" + station.dataAdapter.value

                    val data = Action.Navigation.OpenWrongPrice.WrongPriceData(
                        vehicle = vehicle?.displayName ?: "no vehicle",
                        station = station.name,
                        poiLink = url,
                        cpo = station.company?.name ?: "unknown",
                        priceList = currentPrices
                    )
                    val missingData = Action.Navigation.OpenMissingPrice.MissingPriceData(
                        vehicle = vehicle?.displayName ?: "no vehicle",
                        station = station.name,
                        poiLink = url,
                        cpo = station.company?.name ?: "unknown"
                    )
                    apply {
                        _action.send(Action.Navigate(Action.Navigation.OpenReportPrice(missingData, data)))
                    }
                }
            }
            is BottomSheetAdapter.Callback.Action.ReportWrongPrice -> {
                viewModelScope.launch {
                    val station = currentChargeStation.value
                    val vehicle = userDataController.getUserSelectedVehicle()
                    station ?: return@launch

                    val url = "https://www.station-lookup.example/?poi_id=" + station.id + "&poi_source=" + station.dataAdapter.value

                    // Adds the reported row and its displayed price to the full price list.
                    val data = Action.Navigation.OpenWrongPrice.WrongPriceData(
                        vehicle = vehicle?.displayName ?: "no vehicle",
                        station = station.name,
                        poiLink = url,
                        cpo = station.company?.name ?: "unknown",
                        priceList = currentPrices,
                        currentPriceData = action.priceData.chargePriceData,
                        currentPrice = action.price
                    )

                    _action.send(
                        Action.Navigate(Action.Navigation.OpenWrongPrice(data))
                    )
                }
            }
            is BottomSheetAdapter.Callback.Action.SelectProvider -> {
                viewModelScope.launch {
                    OnExecuteSelectProviderBlock(this@FragmentMapViewModel, action).run()
                }
            }
            is BottomSheetAdapter.Callback.Action.SelectTag -> {
                viewModelScope.launch {
                    OnExecuteSelectTag(action, this@FragmentMapViewModel).invokeSuspend()
                }
            }
            is BottomSheetAdapter.Callback.Action.OpenLink -> {
                viewModelScope.launch {
                    OnExecuteOpenLink(action, this@FragmentMapViewModel).invokeSuspend()
                }
            }
            is BottomSheetAdapter.Callback.Action.OpenPremium -> {
                viewModelScope.launch {
                    _action.send(
                        Action.Navigate(Action.Navigation.OpenPremium)
                    )
                }
            }
            is BottomSheetAdapter.Callback.Action.OpenProvider -> {
                // A provider without a link does nothing.
                val url = action.url ?: return
                viewModelScope.launch {
                    _action.send(
                        Action.Navigate(Action.Navigation.OpenLink(url))
                    )
                }
            }
            is BottomSheetAdapter.Callback.Action.SelectVehicle -> {
                viewModelScope.launch {
                    // Choosing a vehicle requires premium; otherwise offer to add a brand
                    if (isPremium.value != true && isRemotePremium.value != true){
                        openAddBrand()
                        return@launch
                    }
                    val selectedVehicle = userDataController.getUserSelectedVehicle()
                    val availableVehicles = userDataController.getUserAvailableVehicles()
                    // No vehicles at all leads to adding a brand. Vehicles with none selected
                    // leads to nothing.
                    if(availableVehicles.isEmpty()){
                        openAddBrand()
                    } else if(selectedVehicle != null){
                        displayUserVehicles(selectedVehicle, availableVehicles)
                    }
                }
            }
        }
    }


    /**
     * Opens brand selection with the flag set to replace the selected vehicle.
     */
    private suspend fun openAddBrand() {
        _action.send(Action.Navigate(Action.Navigation.OpenBrand(true)))
    }

    private suspend fun displayUserVehicles(selectedVehicle: UserVehicle, availableVehicles: List<UserVehicle>) {
        _action.send(Action.DisplayUserVehicles(selectedVehicle, availableVehicles))
    }
    internal fun pausePricesTimer() {
    }

    /**
     * currentPlug is set before the request launches. An earlier request still in flight then
     * fails the identity check in getChargePrices.
     */
    private fun setPlug(plug: ChargePoint?) {
        currentPlug = plug
        viewModelScope.launch { getChargePrices() }
    }

    /**
     * Returns the battery range for the slider. Example: start 80 with goal 60 gives end 60 and
     * start 40, a 20-point range below the goal. Start 20 with goal 80 stays 20 to 80.
     */
    suspend fun getValueForSlider(): List<Float> {
        val chargeValue = userDataController.getChargeValue()
        val start: Int
        val end: Int

        if (chargeValue.start > chargeValue.goal) {
            end = chargeValue.goal
            start = end - 20
        } else {
            start = chargeValue.start
            end = chargeValue.goal
        }
        // The reports send the range the slider shows.
        batteryStart = start
        batteryEnd = end

        return listOf(start.toFloat(), end.toFloat())
    }

    /**
     * toInt truncates, so 79.6 is stored as 79. Prices are then requested again for the new range.
     */
    private suspend fun updateGoal(from: Float, to: Float) {
        Firebase.analytics.logEvent("battery_changed") {
            param("percentage_start", from.toDouble())
            param("percentage_end", to.toDouble())
        }
        val start = from.toInt()
        val end = to.toInt()
        userDataController.setChargeValue(UserDataController.ChargeValue(start, end))
        updatePrices()
    }

    private suspend fun changeDate(hour: Int, minutes: Int) {
        Log.d("ROBIN","Start date update")
        startDate = getDate(hour, minutes)
        Firebase.analytics.logEvent("time_of_day_changed")
        {
        }

        updatePrices()
    }

    /**
     * Expects startDate to be set; formatting a null date throws.
     */
    fun getFormattedDate(): String = sdf.format(startDate)

    /**
     * Uses today's date with the given hour and minute; seconds and milliseconds keep the current
     * time's values. Example: changeDate(14, 30) called at 09:12:45 gives today at 14:30:45.
     */
    private fun getDate(hour: Int, minutes: Int): Date {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minutes)
        return cal.time
    }

    /**
     * Needs a vehicle and a shown station. getChargePrices checks both again, plus the plug.
     */
    private suspend fun updatePrices() {
        val chargeStation = _currentChargeStation.value
        val selectedVehicle = userDataController.getUserSelectedVehicle()
        if (selectedVehicle == null || chargeStation == null) {
            return
        }
        getChargePrices()
    }

    private suspend fun getChargePrices() {
        // The counter is incremented before the early returns. Even a call that exits early
        // therefore invalidates any request still in flight.
        val requestId = ++pricesRequestId
        val chargeStation = _currentChargeStation.value ?: return
        val selectedVehicle = userDataController.getUserSelectedVehicle() ?: return
        // Prices are asked for one plug: a station without charge points has none to price.
        val plug = currentPlug ?: return
        val onlyPartnerOffers = settingsDataController.onlyShowMyTariffs
        // A subscription value of 0 is sent when "without subscription" is set; otherwise null,
        // meaning no limit.
        val withoutSubscription = if (settingsDataController.withoutSubscription) 0f else null
        val operator = settingsDataController.operatorCustomer
        val language = Locale.getDefault().language
        // Sent only when the device language is German; null otherwise.
        val fromGermany = if (language.lowercase(Locale.getDefault()) == "de") settingsDataController.allowUnbalancedLoad else null
        val currency = settingsDataController.currency

        // startDate is read as set by openBottomSheet or changeDate.
        val calendar = Calendar.getInstance().apply {
            time = startDate
        }
        // Example: a start time of 14:30 gives 14 × 60 + 30 = 870.
        val minutesSinceMidnight = (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE))

        try {
            val container = chargePriceDataController.getChargePrices(
                chargeStation,
                selectedVehicle,
                onlyPartnerOffers,
                minutesSinceMidnight,
                withoutSubscription,
                operator,
                fromGermany,
                currency,
                plug
            )
            // Applies the answer only if no newer request started and the plug is still the same
            // object. Otherwise the answer is dropped without touching the sheet.
            if (requestId != pricesRequestId || plug !== currentPlug) return
            handlePricesData(plug, container)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _message.send(SnackMessage.NetworkError(resourcesProvider.getString(R.string.network_error)))
        }
    }

    /**
     * A null container keeps the previous sections and only rebuilds the sheet.
     */
    private suspend fun handlePricesData(plug: ChargePoint?, container: ChargePriceContainer?) {
        if (container != null) {
            updateChargePrices(plug, container)
            currentPlug?.let { currentPlug ->
                updateChargePowers(currentPlug, container)
            }
        }

        updateBottomSheet()
    }

    // Rebuilds the power input for every goal that has meta data matching the given plug and power;
    // the last matching goal wins.
    private suspend fun updateChargePowers(chargePoint: ChargePoint, chargePriceContainer: ChargePriceContainer) {
        val selectedVehicle = userDataController.getUserSelectedVehicle()
        chargePriceContainer.mapMetaData.forEachIndexed { _, pricesContainer ->
            val chargePointMetaContainer = pricesContainer.meta.firstOrNull {
                it.plug == chargePoint.plug && it.power == chargePoint.power
            }

            if (chargePointMetaContainer != null) {
                // Duration in minutes becomes a time of day for display: 135 minutes shows as
                // 02:15. LocalTime wraps at midnight, so 1500 minutes shows as 01:00.
                val localTime = LocalTime.MIN + Duration.ofMinutes(chargePointMetaContainer.duration.toLong())
                val percentPowerTimeViewModel =  PercentPowerTimeViewModel(
                    pricesContainer.goal.toString(),
                    chargePointMetaContainer.energy.toString(),
                    chargePointMetaContainer.powerAvg,
                    getFormattedDate(),
                    resourcesProvider.getString(
                        R.string.bottom_sheet_time_sdf,
                        localTime.hour,
                        localTime.minute
                    )
                )
                // Calling getValueForSlider here also updates the global battery range used by
                // reports.
                inputPower = InputPowerData(
                    resourcesProvider.getString(R.string.bottom_sheet_charge),
                    _currentChargeStation.value?.id ?: "",
                    currentPlug?.plug ?: "",
                    selectedVehicle,
                    percentPowerTimeViewModel,
                    getValueForSlider()
                )
            }
        }
    }

    /**
     * Swaps vehicles. Example: with A selected and [B, C] available, choosing B leaves B selected
     * and [C, A] available. With no selected vehicle, nothing happens. Prices are then updated and
     * the settings synced.
     */
    fun onVehicleSelected(selectedVehicle: UserVehicle) {
        viewModelScope.launch {
            val currentVehicle = userDataController.getUserSelectedVehicle() ?: return@launch
            val oldList = userDataController.getUserAvailableVehicles()
            val newList = oldList.filter {
                it.vehicleId != selectedVehicle.vehicleId
            } + listOf(currentVehicle)

            userDataController.setUserVehicles(selectedVehicle, newList)
            updatePrices()
            synchronizeUserSettings()
        }
    }

    /**
     * Syncs only when a user is signed in.
     */
    private suspend fun synchronizeUserSettings() {
        userDataController.getUser() ?: return
        userDataController.synchronizeUserSettings()
    }

    /**
     * Returns before launching when ads may not be requested.
     */
    fun loadMapAd(canRequestAd: Boolean) {
        if (!canRequestAd) return
        viewModelScope.launch {
            Log.d("CRO", "Start loading map ads")
            adsDataController.loadMapAd()
        }
    }

    /**
     * Asks for 3 price ads when allowed. The sheet is rebuilt either way, so the sections appear
     * even without ads.
     */
    private fun loadMapPricesAd(canRequestAd: Boolean) {
        viewModelScope.launch {
            Log.d("CRO", "Start loading price ads")
            if (canRequestAd) adsDataController.loadMapPricesAd(3)
            updateBottomSheet()
        }
    }

    fun loadForcedAd() {
        viewModelScope.launch {
            Log.d("CRO", "Start loading forced ads")
            adsDataController.loadForcedMapAd()
        }
    }


    // Each price section is only built when it has both prices and map meta data
    private fun updateChargePrices(plug: ChargePoint?, chargeprices: ChargePriceContainer?) {
        // Kept even when no section is built, so a report still sends the raw list.
        currentPrices = chargeprices?.chargePriceDatas ?: emptyList()
        val usersDatas = chargeprices?.chargePriceUsersDatas
        val affiliateDatas = chargeprices?.chargePriceAffiliateDatas
        val otherDatas = chargeprices?.chargePriceOtherDatas
        val mapMetaData = chargeprices?.mapMetaData

        // All three sections share the same map meta data and the same ad lists.
        inputUserPrice = if (!usersDatas.isNullOrEmpty() && !mapMetaData.isNullOrEmpty()) {
            InputPriceData(
                title = resourcesProvider.getString(R.string.bottom_sheet_my_tariffs),
                type = plug,
                chargePriceData = usersDatas,
                chargePriceMetaData = mapMetaData,
                resourcesProvider = resourcesProvider,
                percentFormatter = percentFormatter,
                showTariffsDetails = settingsDataController.showTariffsDetails,
                nativeAds = nativeAds,
                customAds = customAds
            )
        } else null

        inputAffiliatePrice = if (!affiliateDatas.isNullOrEmpty() && !mapMetaData.isNullOrEmpty()) {
            InputPriceData(
                title = "Affiliate",
                type = plug,
                chargePriceData = affiliateDatas,
                chargePriceMetaData = mapMetaData,
                resourcesProvider = resourcesProvider,
                percentFormatter = percentFormatter,
                showTariffsDetails = settingsDataController.showTariffsDetails,
                nativeAds = nativeAds,
                customAds = customAds
            )
        } else null

        // Depends on inputUserPrice computed just above: the general title when there is no "my
        // tariffs" section, the "other tariffs" title when there is.
        inputOtherPrice = if (!otherDatas.isNullOrEmpty() && !mapMetaData.isNullOrEmpty()) {
            InputPriceData(
                title = resourcesProvider.getString(
                    if (inputUserPrice == null) R.string.bottom_sheet_tariffs
                    else R.string.bottom_sheet_others_tariffs
                ),
                type = plug,
                chargePriceData = otherDatas,
                chargePriceMetaData = mapMetaData,
                resourcesProvider = resourcesProvider,
                percentFormatter = percentFormatter,
                showTariffsDetails = settingsDataController.showTariffsDetails,
                nativeAds = nativeAds,
                customAds = customAds
            )
        } else null
    }

    /**
     * Pushes the current ad lists into each price section, then posts the sections in a fixed
     * order: plugs, power, premium, user, affiliate, other. Example: with only plugs and other
     * prices set, the list holds two entries.
     */
    fun updateBottomSheet() {
        inputUserPrice?.updateAds(nativeAds, customAds)
        inputAffiliatePrice?.updateAds(nativeAds, customAds)
        inputOtherPrice?.updateAds(nativeAds, customAds)

        _bottomSheetInputData.postValue(listOfNotNull<InputData>(
            inputPlugs,
            inputPower,
            inputPremium,
            inputUserPrice,
            inputAffiliatePrice,
            inputOtherPrice
        ))
    }

    /**
     * Replaces the ad lists' contents in place, then rebuilds the sheet so every price section
     * receives them through updateAds.
     */
    internal fun handleNativeAdPrices(nativeAds: List<NativeAd>, customAds: List<CustomAd>) {
        this.nativeAds.clear()
        this.customAds.clear()
        this.nativeAds.addAll(nativeAds)
        this.customAds.addAll(customAds)
        updateBottomSheet()
    }

    fun clearAccount() {
    }

    fun refreshAccount() {
    }
}
