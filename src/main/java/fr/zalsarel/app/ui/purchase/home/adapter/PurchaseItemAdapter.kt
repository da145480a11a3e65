/*
 * Shows in-app products as a data-bound list and tracks the selected one as a key built from its
 * title. Each row binding gets its product and this adapter, so a row can call selectProduct. That
 * call stores the new key, redraws every row and then notifies the listener. submitList preselects
 * the given current product, or the first item when none is given.
 */
package fr.zalsarel.app.ui.purchase.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import fr.zalsarel.app.adapters.DataBoundListAdapter
import fr.zalsarel.app.databinding.FragmentPurchaseHomeItemBinding
import fr.zalsarel.core.publics.model.purchase.InAppProduct

class PurchaseItemAdapter(
    var context: Context
) : DataBoundListAdapter<InAppProduct>(
        diffCallback = object : DiffUtil.ItemCallback<InAppProduct>() {
            /**
             * Rows match only when products are fully equal, so a changed product is removed and
             * inserted rather than updated in place.
             */
            override fun areItemsTheSame(oldItem: InAppProduct, newItem: InAppProduct): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: InAppProduct,
                newItem: InAppProduct
            ): Boolean = oldItem == newItem
        }
    ) {

    // The title is repeated around an underscore, so "Yearly" gives "Yearly_Yearly"; products with
    // the same title share a key.
    private var selected: String? = null
    private var productSelectionListener: ProductSelectionListener? = null

    // Replaces any earlier listener; passing null stops notifications.
    fun addProductSelectionListener(productSelectionListener: ProductSelectionListener?) {
        this.productSelectionListener = productSelectionListener
    }

    fun submitList(list: List<InAppProduct>?, current: InAppProduct?) {
        super.submitList(list)
        (current ?: list?.firstOrNull())?.let {
            selected = "${it.title}_${it.title}"
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        FragmentPurchaseHomeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

    override fun bind(binding: ViewDataBinding, item: InAppProduct, position: Int) {
        (binding as? FragmentPurchaseHomeItemBinding)?.let {
            it.product = item
            it.adapter = this
        }
    }

    fun selectProduct(item: InAppProduct) {
        selected = "${item.title}_${item.title}"
        // A full redraw re-binds both the old and the new selected rows.
        notifyDataSetChanged()
        productSelectionListener?.onSelectProduct(item)
    }
}
