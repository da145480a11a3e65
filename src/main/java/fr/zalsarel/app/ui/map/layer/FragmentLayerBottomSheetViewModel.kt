/*
 * Backs the map layer bottom sheet by reading and writing map type and filter preferences held in
 * SettingsDataController. Each setter writes its preference inside viewModelScope, then signals
 * one of three conflated channels. The sheet collects these channels as flows to refresh the map,
 * power or filters. Several signals sent before a collector reads them arrive as one. The current
 * map type is published as a StateFlow.
 */
package fr.zalsarel.app.ui.map.layer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import fr.zalsarel.core.publics.model.map.MapType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class FragmentLayerBottomSheetViewModel(
    private val settingsDataController: SettingsDataController,
) : ViewModel() {

    /**
     * Holds Normal until fetchCurrentMapType copies the stored type in; selecting a type does not
     * update it.
     */
    private val _currentType = MutableStateFlow(MapType.Normal)
    val currentType: StateFlow<MapType> = _currentType.asStateFlow()

    private val _refreshMap = Channel<Unit>(Channel.CONFLATED)
    val refreshMap: Flow<Unit> = _refreshMap.receiveAsFlow()

    private val _refreshPowers = Channel<Unit>(Channel.CONFLATED)
    /**
     * Debounced by 1000 ms, so a burst of power changes emits only after a quiet second, e.g.
     * three edits within half a second yield one refresh.
     */
    val refreshPowers: Flow<Unit> = _refreshPowers.receiveAsFlow().debounce(1_000)

    private val _refreshFilters = Channel<Unit>(Channel.CONFLATED)
    val refreshFilters: Flow<Unit> = _refreshFilters.receiveAsFlow()

    fun fetchCurrentMapType() {
        viewModelScope.launch {
            _currentType.value = settingsDataController.mapType
        }
    }

    fun onSelectType(mapType: MapType) {
        setMapType(mapType)
    }

    private fun setMapType(mapType: MapType) {
        viewModelScope.launch {
            // Compares against the stored setting, so reselecting the current type writes nothing
            // and sends no map refresh.
            if (settingsDataController.mapType != mapType) {
                settingsDataController.mapType = mapType
                _refreshMap.send(Unit)
            }
        }
    }

    fun getPower(): String {
        return settingsDataController.mapFilterPower
    }

    fun setPower(newPower: String) {
        viewModelScope.launch {
            settingsDataController.mapFilterPower = newPower
            _refreshPowers.send(Unit)
        }
        Firebase.analytics.logEvent("connector_speed") {
            param("min_power", newPower.toDouble())
        }
    }

    fun isFilterFast() = settingsDataController.mapFilterFastChargeOnly

    fun isFilterFree() = settingsDataController.mapFilterFreeChargeOnly

    fun isFilterOpen() = settingsDataController.mapFilterOpenOnly

    fun onlyCustomerSubscribe() = settingsDataController.onlyShowMyTariffs

    fun updateFilterFast(checked: Boolean) {
        viewModelScope.launch {
            settingsDataController.mapFilterFastChargeOnly = checked
            _refreshFilters.send(Unit)
        }
    }

    fun updateFilterFree(checked: Boolean) {
        viewModelScope.launch {
            settingsDataController.mapFilterFreeChargeOnly = checked
            _refreshFilters.send(Unit)
        }
        Firebase.analytics.logEvent("free_charging_changed") {
            param("new_value", checked.toString())
        }
    }

    fun updateFilterOpen(checked: Boolean) {
        viewModelScope.launch {
            settingsDataController.mapFilterOpenOnly = checked
            _refreshFilters.send(Unit)
        }
    }

    /**
     * All four filter setters share _refreshFilters, so a collector cannot tell which filter
     * changed.
     */
    fun updateFilterOnlyCustomerSubscribeChange(checked: Boolean) {
        viewModelScope.launch {
            settingsDataController.onlyShowMyTariffs = checked
            _refreshFilters.send(Unit)
        }
    }
}
