package fr.zalsarel.app.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.publics.controller.user.UserDataController
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Turns bottom sheet callbacks into one-shot Actions sent over a channel, so each navigation or
 * dialog request reaches one receiver once.
 */
class FragmentMapViewModel : ViewModel(),
    BottomSheetAdapter.Callback {

    private var currentPlug: ChargePoint? = null
    private var startDate: Date? = null
    private val userDataController: UserDataController
    private val _action: Channel<Action>
    private var currentPrices: List<ChargePriceData>? = null
    val isPremium: LiveData<Boolean>
    val isRemotePremium: LiveData<Boolean>

    /**
     * Work launched here runs in viewModelScope and is cancelled when the ViewModel is cleared, so
     * a pending send is dropped after that.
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
                // Without a start date there is nothing to preselect, so the date picker is not
                // requested at all.
                val date = startDate ?: return
                viewModelScope.launch {
                    _action.send(Action.ChooseDate(date))
                }
            }
            is BottomSheetAdapter.Callback.Action.ReportPrice -> {
                viewModelScope.launch {
                    val station = currentChargeStation.value
                    val vehicle = userDataController.getUserSelectedVehicle()
                    // The vehicle is fetched first, but the report is dropped silently when no
                    // station is selected.
                    station ?: return@launch

                    // The station id and data adapter value identify the station in the lookup
                    // URL.
                    val url = "https://www.station-lookup.example/?poi_id=" + station.id + "&poi_source=" + station.dataAdapter.value

                    val data = Action.Navigation.OpenWrongPrice.WrongPriceData(
                        vehicleName = vehicle?.displayName ?: "no vehicle",
                        stationName = station.name,
                        url = url,
                        company = station.company?.name ?: "unknown",
                        estimatedPrice = currentPrices
                    )
                    // Both payloads are sent together so the report screen can go either way:
                    // missing price or wrong price.
                    val missingData = Action.Navigation.OpenMissingPrice.MissingPriceData(
                        vehicleName = vehicle?.displayName ?: "no vehicle",
                        stationName = station.name,
                        url = url,
                        company = station.company?.name ?: "unknown"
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

                    // Unlike the general report, this carries the specific price the user tapped
                    // alongside the current estimates.
                    val data = Action.Navigation.OpenWrongPrice.WrongPriceData(
                        vehicleName = vehicle?.displayName ?: "no vehicle",
                        stationName = station.name,
                        url = url,
                        company = station.company?.name ?: "unknown",
                        estimatedPrice = currentPrices,
                        chargePriceData = action.priceData.chargePriceData,
                        chargePrice = action.price
                    )

                    _action.send(
                        Action.Navigate(Action.Navigation.OpenWrongPrice(data))
                    )
                }
            }
            is BottomSheetAdapter.Callback.Action.SelectProvider -> {
                viewModelScope.launch {
                    handleSelectProvider(action)
                }
            }
            is BottomSheetAdapter.Callback.Action.SelectTag -> {
                viewModelScope.launch {
                    handleSelectTag(action)
                }
            }
            is BottomSheetAdapter.Callback.Action.OpenLink -> {
                viewModelScope.launch {
                    handleOpenLinkAction(action)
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
                // A provider without a URL has nowhere to open, so the tap is ignored.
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
                    // With vehicles available but none selected, nothing is shown.
                    if(availableVehicles.isEmpty()){
                        openAddBrand()
                    } else if(selectedVehicle != null){
                        displayUserVehicles(selectedVehicle, availableVehicles)
                    }
                }
            }
        }
    }

}
