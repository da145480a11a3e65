/*
 * Item view model for the row listing a station's plug choices, with current marking the selected
 * one.
 */
package fr.zalsarel.app.ui.map.bottom.items

import android.util.Log

import fr.zalsarel.app.ui.utils.ItemViewModel

data class BottomSheetPlugsViewModel(
    val stationId: String,
    val plugs: List<BottomSheetPlugViewModel>,
    val current: BottomSheetPlugViewModel?,
    val callback: (BottomSheetPlugViewModel) -> Unit
) : ItemViewModel {

    override val viewType: ItemViewModel.ViewType = ItemViewModel.ViewType.PLUGS

    /**
     * Logs the chosen plug type, then hands the plug to callback, which decides what selecting it
     * does.
     */
    fun onSelectPlug(plug: BottomSheetPlugViewModel) {
        Log.d("Alex", "*** " + plug.chargePoint.plug)
        callback(plug)
    }

}
