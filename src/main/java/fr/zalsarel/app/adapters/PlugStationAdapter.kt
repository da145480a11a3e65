/*
 * Adapter for the plug rows of a charging station that keeps track of one selected plug. The
 * selection is stored as a "plug_power" key and is compared in bind to mark the selected row.
 * changePlug records the key and the station, redraws every row and notifies the single registered
 * listener. submitList selects the given or first plug only when the station differs from the last
 * one selected.
 */
package fr.zalsarel.app.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import fr.zalsarel.app.databinding.FragmentBottomSheetPlugBinding
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel
import fr.zalsarel.app.utilities.CarUtils

class PlugStationAdapter(
    var context: Context
) :
    DataBoundListAdapter<BottomSheetPlugViewModel>(
        diffCallback = object : DiffUtil.ItemCallback<BottomSheetPlugViewModel>() {
            override fun areItemsTheSame(
                oldItem: BottomSheetPlugViewModel,
                newItem: BottomSheetPlugViewModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: BottomSheetPlugViewModel,
                newItem: BottomSheetPlugViewModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    private var plugChangeListener: PlugChangeListener? = null
    // Because the key holds only the plug type and power, two rows that share both values are
    // marked as selected together.
    private var selected: String? = null
    // This is set only by changePlug. Resubmitting a list for the same station therefore keeps the
    // current selection, while a new station id triggers a fresh selection.
    private var currentStationId: String? = null

    // Only one listener is kept, so each call replaces the previous one.
    fun addPlugChangeListener(plugChangeListener: PlugChangeListener) {
        this.plugChangeListener = plugChangeListener
    }

    fun submitList(
        list: List<BottomSheetPlugViewModel>?,
        current: BottomSheetPlugViewModel?,
        stationId: String
    ) {
        super.submitList(list)
        var item = current
        if (item == null) {
            item = list?.firstOrNull()
        }
        // Example: the first list for station "A" with no current plug selects its first item. A
        // later list for "A" changes nothing, and a list for "B" selects again.
        if (item != null && stationId != currentStationId) {
            selected = "${item.chargePoint.plug}_${item.chargePoint.power}"
            changePlug(item)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding = FragmentBottomSheetPlugBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return binding
    }

    override fun bind(binding: ViewDataBinding, item: BottomSheetPlugViewModel, position: Int) {
        if (binding is FragmentBottomSheetPlugBinding) {

            val chargePoint = item.chargePoint
            val resources = CarUtils.convertPlugTypeToResource(context, chargePoint.plug)
            binding.itemViewModel = item
            binding.chargePoint = chargePoint
            binding.name = resources.first
            binding.plug = resources.second
            binding.adapter = this
            binding.root.isSelected = selected == "${chargePoint.plug}_${chargePoint.power}"
            // A temporarily disabled plug is shown disabled, but it can still be marked as
            // selected.
            binding.root.isEnabled = !chargePoint.temporaryDisable

        }
    }

    fun changePlug(item: BottomSheetPlugViewModel) {
        Log.d("DEVTAG", "CHANGE PLUG : ${item.chargePoint.plug}")
        selected = "${item.chargePoint.plug}_${item.chargePoint.power}"
        currentStationId = item.stationId
        // All rows are refreshed because the selection is not tied to a position, and both the old
        // and the new selected rows must be rebound.
        notifyDataSetChanged()
        // The listener is called after the redraw. If none is registered, only the list updates.
        plugChangeListener?.onPlugChange(item)
    }
}
