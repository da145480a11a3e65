package fr.zalsarel.app.ui.map

import android.location.Location
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.zalsarel.app.R
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter
import fr.zalsarel.app.ui.map.bottom.input.InputPlugsData
import fr.zalsarel.app.ui.map.bottom.input.InputPowerData
import fr.zalsarel.app.ui.map.bottom.input.InputPriceData
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel
import fr.zalsarel.app.utilities.CarUtils
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.Date

class FragmentMapViewModel(
    // region DI
    private val resourcesProvider: ResourcesProvider,
    private val chargePriceDataController: ChargePriceDataController,
    private val userDataController: UserDataController,
    private val settingsDataController: SettingsDataController,
) : ViewModel(),
    BottomSheetAdapter.Callback {

    private var currentPlug: ChargePoint? = null
    private var inputAffiliatePrice: InputPriceData? = null
    private var inputOtherPrice: InputPriceData? = null
    private var inputPlugs: InputPlugsData? = null
    private var inputPower: InputPowerData? = null
    private var inputUserPrice: InputPriceData? = null
    var startDate: Date? = null
    /**
     * These channels have no buffer, so each send suspends its launched coroutine until a
     * collector receives the value.
     */
    private val _action = Channel<Action>()
    private var currentPrices: List<ChargePriceData> = emptyList()
    private val _locationPermission = Channel<Boolean>()
    private val _location = Channel<Location?>()
    private val _message = Channel<SnackMessage>()
    /**
     * receiveAsFlow hands each message to a single collector; two collectors would split the
     * messages between them.
     */
    val message: Flow<SnackMessage> = _message.receiveAsFlow()

    fun fetchMapConfig() {
        viewModelScope.launch {
            _action.send(
                Action.UpdateMapConfig(
                    config = MapConfig(
                        type = settingsDataController.getMapType(),
                        theme = settingsDataController.getMapTheme(),
                    )
                )
            )
        }
    }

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

    fun openBottomSheet(chargeStation: ChargeStation, canRequestAd: Boolean) {
        viewModelScope.launch {
            Log.d("MORGAN", "SGARTRT = ${startDate == null}")
            // The date is set on the first opening only, and clearChargePricesData does not reset
            // it, so later stations reuse it.
            startDate = startDate ?: Date()

            val userVehicle = userDataController.getUserSelectedVehicle()
            Log.d("MORGAN", "Open Bottom")

            // Plug
            val plugs = mutableListOf<ChargePoint>()
            chargeStation.chargePoints.forEach { chargePoint ->
                if (userVehicle != null && CarUtils.isDCCharge(chargePoint.plug)) {
                    // This is set only for DC plugs when a vehicle is selected. Other charge
                    // points keep whatever flag they already carry, because these objects come
                    // from the station and are changed in place.
                    chargePoint.temporaryDisable = !userVehicle.chargePorts.contains(CarUtils.mapPlugData(chargePoint.plug))
                }
                plugs.add(chargePoint)
            }

            if (plugs.count() > 1) {
                // sortBy is stable, so the later sort by plug keeps enabled charge points ahead of
                // disabled ones that share the same plug; this order only breaks ties.
                plugs.sortByDescending { !it.temporaryDisable }
            }

            if (plugs.count() > 1) {
                plugs.sortBy { it.plug }
            }


            // A station with no charge points gives null here, and the sheet opens with no plug
            // selected.
            val plug = plugs.firstOrNull()
            inputPlugs = InputPlugsData(
                chargeStationId = chargeStation.id,
                questionTitle = resourcesProvider.getString(R.string.bottom_sheet_plugs),
                data = plugs,
                selectedItem = plug
            )

            setPlug(plug)
            loadMapPricesAd(canRequestAd)
        }
    }

    /**
     * This resets only the per-station inputs; startDate is kept.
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

    fun changeStartDate(hour: Int, minute: Int) {
        viewModelScope.launch {
            changeDate(hour, minute)
        }
    }

    internal fun executeStationAction(stationAction: BottomSheetStationViewModel.Action) {
        viewModelScope.launch {
            // This two-argument call is a different overload that receives this view model, so it
            // does not recurse.
            executeStationAction(stationAction, this@FragmentMapViewModel)
        }
    }

    fun openProfile() {
        viewModelScope.launch {
            _action.send(Action.Navigate(Action.Navigation.OpenProfile))
        }
    }
}
