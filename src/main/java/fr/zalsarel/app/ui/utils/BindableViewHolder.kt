package fr.zalsarel.app.ui.utils

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import fr.zalsarel.app.BR

/**
 * Row of BindableRecyclerViewAdapter: each row layout declares an itemViewModel variable.
 */
class BindableViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemViewModel: ItemViewModel) {
        binding.setVariable(BR.itemViewModel, itemViewModel)
        binding.executePendingBindings()
    }
}
