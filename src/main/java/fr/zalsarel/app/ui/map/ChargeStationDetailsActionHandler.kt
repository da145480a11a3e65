/*
 * Forwards each station action it is invoked with, unchanged, to the view model's
 * executeStationAction.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel

internal class ChargeStationDetailsActionHandler(
    private val model: FragmentMapViewModel,
) : (BottomSheetStationViewModel.Action) -> Unit {
    override fun invoke(action: BottomSheetStationViewModel.Action) {
        model.executeStationAction(action)
    }
}
