package fr.zalsarel.app.ui.map

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.zalsarel.app.R
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter
import fr.zalsarel.app.ui.map.bottom.input.InputPowerData
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePriceContainer
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.publics.controller.ads.AdsDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

class FragmentMapViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val userDataController: UserDataController,
    private val adsDataController: AdsDataController
) : ViewModel(), BottomSheetAdapter.Callback {
    private val _currentChargeStation = MutableStateFlow<ChargeStation?>(null)
    private var currentPlug: ChargePoint? = null
    private var inputPower: InputPowerData? = null

    // Rebuilds the power input for every goal that has meta data matching the given plug and power;
    // the last matching goal wins.
    private suspend fun updateChargePowers(chargePoint: ChargePoint, chargePriceContainer: ChargePriceContainer) {
        val selectedVehicle = userDataController.getUserSelectedVehicle()
        chargePriceContainer.mapMetaData.forEachIndexed { _, pricesContainer ->
            val chargePointMetaContainer = pricesContainer.meta.firstOrNull {
                // A meta entry matches only when both plug and power are equal.
                it.plug == chargePoint.plug && it.power == chargePoint.power
            }

            if (chargePointMetaContainer != null) {
                // LocalTime wraps around midnight, so a duration of a day or more shows as time of
                // day: 90 minutes gives 01:30, and 1500 minutes gives 01:00.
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
                // Station id and plug come from the current state, not the chargePoint argument,
                // and fall back to empty strings when unset.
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

    fun onVehicleSelected(selectedVehicle: UserVehicle) {
        viewModelScope.launch {
            // Without a currently selected vehicle there is nothing to swap, so the selection is
            // left unchanged.
            val currentVehicle = userDataController.getUserSelectedVehicle() ?: return@launch
            val oldList = userDataController.getUserAvailableVehicles()
            // Swaps vehicles: the newly selected one leaves the available list and the previously
            // selected one joins it, so neither appears in both.
            val newList = oldList.filter {
                it.vehicleId != selectedVehicle.vehicleId
            } + listOf(currentVehicle)

            // Vehicles are stored before prices are refreshed so the refresh uses the new
            // selection; settings sync runs last.
            userDataController.setUserVehicles(selectedVehicle, newList)
            updatePrices()
            synchronizeUserSettings()
        }
    }

    private suspend fun synchronizeUserSettings() {
        // Settings are only synchronized when a user exists.
        userDataController.getUser() ?: return
        userDataController.synchronizeUserSettings()
    }

    fun loadMapAd(canRequestAd: Boolean) {
        viewModelScope.launch {
            Log.d("CRO", "Start loading map ads")
            adsDataController.loadMapAd()
        }
    }

    private fun loadMapPricesAd(canRequestAd: Boolean) {
        viewModelScope.launch {
            Log.d("CRO", "Start loading price ads")
            adsDataController.loadMapPricesAd(3)
            // Runs only after the price ads have finished loading.
            updateBottomSheet()
        }
    }

    fun loadForcedAd() {
        viewModelScope.launch {
            Log.d("CRO", "Start loading forced ads")
            adsDataController.loadForcedMapAd()
        }
    }

}
