/*
 * Shows a list of ItemViewModel rows in a RecyclerView, picking each row's layout from its
 * viewType. getItemViewType records the layoutType-to-layoutId pairing the first time a type
 * appears, and onCreateViewHolder then inflates from that map, relying on RecyclerView asking for
 * the view type before creating a holder for it. updateItems swaps the whole list and redraws
 * every row.
 */
package fr.zalsarel.app.ui.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

internal class BindableRecyclerViewAdapter : RecyclerView.Adapter<BindableViewHolder>() {


    var itemViewModels: List<ItemViewModel> = listOf()

    private val viewTypeToLayoutId = mutableMapOf<Int, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutId = viewTypeToLayoutId[viewType]
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, layoutId ?: 0, parent, false)

        return BindableViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        val itemViewModel = itemViewModels[position]
        // Only the first layoutId per layoutType is kept, so distinct types may share a layout but
        // one type cannot map to two.
        if (!viewTypeToLayoutId.containsKey(itemViewModel.viewType.layoutType)) {
            viewTypeToLayoutId[itemViewModel.viewType.layoutType] =
                itemViewModel.viewType.layoutId
        }

        return itemViewModel.viewType.layoutType
    }

    override fun getItemCount(): Int {
        return itemViewModels.size
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bind(itemViewModels[position])
    }

    fun updateItems(data: List<ItemViewModel>?) {
        // A null list shows as empty.
        itemViewModels = data ?: emptyList()
        notifyDataSetChanged()
    }

}
