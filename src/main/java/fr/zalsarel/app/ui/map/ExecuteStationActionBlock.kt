/*
 * Routes one station action to the view model method that matches its type, passing along the
 * fields that variant carries. The action is fixed at construction, so each call to run repeats
 * the same dispatch.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel

internal class ExecuteStationActionBlock(
    private val stationAction: BottomSheetStationViewModel.Action,
    private val model: FragmentMapViewModel,
) {
    fun run() {
        when (stationAction) {
            is BottomSheetStationViewModel.Action.OpenLink -> {
                model.openLink(stationAction.url, stationAction.params)
            }
            is BottomSheetStationViewModel.Action.OpenFault -> {
                model.openFaultReport(stationAction.fault)
            }
            is BottomSheetStationViewModel.Action.OpenNavigation -> {
                // Latitude is passed before longitude.
                model.openNavigation(stationAction.latitude, stationAction.longitude)
            }
            is BottomSheetStationViewModel.Action.ShareStation -> {
                // The station id and the action's source value are passed as given.
                model.shareStation(stationAction.stationId, stationAction.source)
            }
        }
    }
}
