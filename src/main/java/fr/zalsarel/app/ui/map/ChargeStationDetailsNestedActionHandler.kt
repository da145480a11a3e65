/*
 * Forwards each station action it is invoked with to executeStationAction, just as the non-nested
 * handler does.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel

internal class ChargeStationDetailsNestedActionHandler(
    private val model: FragmentMapViewModel,
) : (BottomSheetStationViewModel.Action) -> Unit {
    override fun invoke(action: BottomSheetStationViewModel.Action) {
        model.executeStationAction(action)
    }
}
