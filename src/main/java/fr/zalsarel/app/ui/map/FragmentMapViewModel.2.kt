package fr.zalsarel.app.ui.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import fr.zalsarel.app.R
import fr.zalsarel.app.common.extension.model.mapLatLng
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel
import fr.zalsarel.core.common.models.MapBounds
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.internal.module.helpers.connectivity.ConnectivityHelper
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.publics.utils.connectivity.ConnectivityHelperCheckType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.math.sqrt

class FragmentMapViewModel : ViewModel(), BottomSheetAdapter.Callback {
    
    // Controllers
    private val chargePriceDataController: ChargePriceDataController
    private val resourcesProvider: ResourcesProvider
    private val userDataController: UserDataController
    
    // Helpers
    private val connectivityHelper: ConnectivityHelper
    
    // Location
    private var latLngBounds: LatLngBounds? = null
    
    // Select a charge station
    private val _currentChargeStation = MutableStateFlow<ChargeStation?>(null)
    private val _stationViewModel = MutableLiveData<BottomSheetStationViewModel?>()
    
    // Chargepoints update
    private val _autoArea:        Channel<LatLngBounds>       = Channel(Channel.CONFLATED)
    private val _chargeStations:  Channel<List<ChargeStation>> = Channel(Channel.CONFLATED)
    /**
     * This is a rendezvous channel, so send suspends the coroutine until a collector receives the
     * message.
     */
    private val _message:         Channel<SnackMessage>       = Channel()
    
    override fun getChargeStationDetails(chargeStation: ChargeStation?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The connectivity check runs first, so while offline even a null station leaves the
            // current selection unchanged.
            if (!connectivityHelper.hasConnectivity(type = ConnectivityHelperCheckType.Standard)) {
                _message.send(
                    SnackMessage.NoInternet(resourcesProvider.getString(R.string.no_internet_connection))
                )
                return@launch
            }
            val vehicle = userDataController.getUserSelectedVehicle()
            if (chargeStation == null) {
                // postValue is used because this runs on Dispatchers.IO. setValue may only be
                // called on the main thread.
                _stationViewModel.postValue(null)
                _currentChargeStation.value = null
            } else if (chargeStation.dataAdapter == ChargeStation.Type.ChargePrice) {
                _currentChargeStation.value = chargeStation
                _stationViewModel.postValue(
                    chargeStation.run {
                        BottomSheetStationViewModel(
                            data = this,
                            chooseAction = this@FragmentMapViewModel::stationDetailsAction
                        )
                    }
                )
            } else try {
                chargePriceDataController.getChargeStationDetails(station = chargeStation)
                    ?.let {
                        _currentChargeStation.value = it
                        _stationViewModel.postValue(
                            BottomSheetStationViewModel(
                                data = it,
                                chooseAction = this@FragmentMapViewModel::stationDetailsRefreshAction
                            )
                        )
                    }
            } catch (e: CancellationException) {
                // Rethrown so that clearing viewModelScope still cancels the coroutine. Otherwise
                // the catch below would swallow it and send a network error snack.
                throw e
            } catch (e: Exception) {
                _message.send(
                    SnackMessage.NetworkError(resourcesProvider.getString(R.string.network_error))
                )
            }
        }
    }
    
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
            // The bounds are stored only after the connectivity check passes.
            this@FragmentMapViewModel.latLngBounds = latLngBounds
            // Unless zoomed in past MAX_ZOOM, the power filter is at least 50
            val power = when {
                // Past MAX_ZOOM the power may stay null. Otherwise a null power or 22 becomes 50,
                // while 150 stays 150.
                currentZoomLevel > MAX_ZOOM -> getPower()
                else                        -> getPower()?.takeIf { it >= 50.0F } ?: 50.0F
            }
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
                        bounds = mapBounds,
                        kWh = power,
                        hasKwhPriceFilterEnabled = isFilterFree(),
                        hasFreeParkingFilterEnabled = isFilterOpen()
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
            // Prefetching always uses the raw power filter, whatever the zoom level.
            val power = getPower()
            try {
                _autoArea.send(
                    chargePriceDataController.getPrefetchedChargeStations(
                        bounds = mapBounds,
                        kWh = power,
                        hasKwhPriceFilterEnabled = isFilterFree(),
                        hasFreeParkingFilterEnabled = isFilterOpen()
                    ).sortedWith(
                        Comparator.comparingDouble {
                            // Stations are ordered by great-circle distance in metres from the
                            // requested location, so take(5) keeps the five nearest.
                            SphericalUtil.computeDistanceBetween(
                                location,
                                it.mapLatLng
                            )
                        }
                    ).take(5).let { chargeStations ->
                        (chargeStations.map { it.mapLatLng } + location).let {
                            when {
                                // The bounds cover the five nearest stations plus the location
                                // itself, so the user's position stays in view. With no stations,
                                // the full 30 km square is used instead.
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
        // This counts the enabled filters, from 0 to 3.
        var value = 0
        if (isFilterFree())                                     {++value }
        if (isFilterOpen())                                     {++value }
        if (isFilterCompatible())                               {++value }
        return value
    }
    
}
