/*
 * Turns each action emitted by the map view model into one call on the fragment. The calls cover
 * navigation, sharing a link, changing the start date, restyling the map and showing the user's
 * vehicles.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.app.ui.map.extension.open
import fr.zalsarel.app.ui.map.extension.share

import kotlinx.coroutines.flow.FlowCollector

class FragmentMapActionCollector(private val fragment: FragmentMap) : FlowCollector<FragmentMapViewModel.Action> {
    override suspend fun emit(value: FragmentMapViewModel.Action) {
        when (value) {
            is FragmentMapViewModel.Action.Navigate -> {
                // open and share are extension functions on the fragment, imported from the map
                // extension package.
                fragment.open(value.navigation)
            }
            is FragmentMapViewModel.Action.ShareLink -> {
                fragment.share(value.link, value.stringResource)
            }
            is FragmentMapViewModel.Action.ChooseDate -> {
                fragment.changeStartDate(value.startDate)
            }
            is FragmentMapViewModel.Action.UpdateMapConfig -> {
                fragment.setMapStyle(value.mapConfig)
            }
            is FragmentMapViewModel.Action.DisplayUserVehicles -> {
                // Both the selected vehicle and the list of available vehicles are passed, so the
                // fragment can show the choice alongside the options.
                fragment.displayUserVehicles(value.selectedVehicle, value.availableVehicles)
            }
        }
    }
}
