package fr.zalsarel.app.ui.map

import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter
import fr.zalsarel.app.ui.map.bottom.input.InputData
import fr.zalsarel.app.ui.map.bottom.input.InputPlugsData
import fr.zalsarel.app.ui.map.bottom.input.InputPowerData
import fr.zalsarel.app.ui.map.bottom.input.InputPremiumData
import fr.zalsarel.app.ui.map.bottom.input.InputPriceData
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceContainer
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.internal.model.local.ChargeStation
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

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

    companion object {
        val MAX_ZOOM = 12.0f
    }

    /**
     * A conflated channel keeps only the newest unread value, so an action sent before the UI
     * collects replaces any earlier unread one. With receiveAsFlow each value goes to just one
     * collector, not to all of them.
     */
    private val _action: Channel<Action> = Channel(Channel.CONFLATED)
    val action = _action.receiveAsFlow()

    /**
     * These live in the ViewModel, so they survive the fragment's view being recreated and can
     * restore the camera and selection.
     */
    var startDate: Date? = null
    var saveCamera: CameraPosition? = null
    var saveChargeStation: ChargeStation? = null

    /**
     * StateFlow skips a value equal to the current one, so reselecting the same station emits
     * nothing.
     */
    private val _currentChargeStation = MutableStateFlow<ChargeStation?>(null)
    val currentChargeStation = _currentChargeStation.asStateFlow()

    private val _customAdMap = MutableStateFlow<CustomAd?>(null)
    val customAdMap = _customAdMap.asStateFlow()

    private val _nativeAdMap = MutableStateFlow<NativeAd?>(null)
    val nativeAdMap = _nativeAdMap.asStateFlow()

    private val _bannerAdMap = MutableStateFlow(false)
    val bannerAdMap = _bannerAdMap.asStateFlow()

    private val _forcedAdMap = MutableStateFlow<CustomAd?>(null)
    val forcedAdMap = _forcedAdMap.asStateFlow()

    /**
     * Because the channel is conflated, a slow collector may miss intermediate Resource states and
     * see only the latest one.
     */
    private val _chargePrices = Channel<Resource<ChargePriceContainer>>(Channel.CONFLATED)
    val chargePrices = _chargePrices.receiveAsFlow()

    private var currentPrices: List<ChargePriceData> = listOf()

    private val _stationViewModel = MutableLiveData<BottomSheetStationViewModel?>(null)
    val stationViewModel: LiveData<BottomSheetStationViewModel?>
        get() = _stationViewModel

    private val _bottomSheetInputData = MutableLiveData<List<InputData>>(listOf())
    val bottomSheetInputData: LiveData<List<InputData>>
        get() = _bottomSheetInputData

    /**
     * SimpleDateFormat is not thread-safe, so use it from one thread only. "HH" gives 24-hour
     * time, e.g. 14:05.
     */
    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val _locationPermission = Channel<Boolean>(Channel.CONFLATED)
    val locationPermission = _locationPermission.receiveAsFlow()

    private val _location = Channel<Location>(Channel.CONFLATED)
    val location = _location.receiveAsFlow()

    private val _showLocateMe = MutableStateFlow(false)
    val showLocateMe = _showLocateMe.asStateFlow()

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
     * Besides the conflation, a message equal to the one this collector last received is dropped,
     * so repeating the same SnackMessage twice in a row shows it once.
     */
    val message = _message.receiveAsFlow().distinctUntilChanged()

    private val _isPremium = purchaseDataController.isPremium()
    val isPremium = _isPremium.asLiveData()

    /**
     * Stays false until fetchRemotePremium completes, and is true only when the user's products
     * include MOBILE_PREMIUM.
     */
    private val _isRemotePremium = MutableStateFlow(false)
    val isRemotePremium = _isRemotePremium.asLiveData()

    private var currentPlug: ChargePoint? = null

    private var inputUserPrice: InputPriceData? = null
    private var inputAffiliatePrice: InputPriceData? = null
    private var inputOtherPrice: InputPriceData? = null
    private var inputPlugs: InputPlugsData? = null
    private var inputPower: InputPowerData? = null
    private var inputPremium: InputPremiumData? = null

    private var nativeAds: List<NativeAd> = ArrayList()
    private var customAds: List<CustomAd> = ArrayList()

    private var latLngBounds: LatLngBounds? = null
    private var lastSearchResult: ArrayList<SearchResultItem>? = null

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the fields;
     * bind() would otherwise see them uninitialized.
     */
    init {
        bind()
    }

    /**
     * Each call launches a new coroutine in viewModelScope, cancelled when the ViewModel is
     * cleared; with overlapping calls, the last one to finish sets the value.
     */
    fun fetchRemotePremium() {
        Log.d("CRO", "fetchRemotePremium")
        viewModelScope.launch {
            userDataController.getUserSettings().let { user ->
                _isRemotePremium.value = user.products.contains(UserSettings.Product.MOBILE_PREMIUM)
            }
        }
    }
}
