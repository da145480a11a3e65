/*
 * Data binding adapters that add plug or product selection listeners to a RecyclerView's adapter,
 * reusing the adapter already there or installing one through the shared get-or-create helpers.
 */
package fr.zalsarel.app.ui.utils

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.zalsarel.app.adapters.PlugChangeListener
import fr.zalsarel.app.ui.purchase.home.adapter.ProductSelectionListener

internal object BindingAdapterUtils {

    @JvmStatic
    @BindingAdapter("app:onSelectPlug")
    fun bindOnSelectPlug(recyclerView: RecyclerView, callback: PlugChangeListener) {
        getOrCreatePlugsAdapter(recyclerView).addPlugChangeListener(callback)
        recyclerView.scheduleLayoutAnimation()
    }

    @JvmStatic
    @BindingAdapter("app:onSelectProduct")
    fun bindOnSelectProduct(recyclerView: RecyclerView, callback: ProductSelectionListener) {
        getOrCreateProdutsAdapter(recyclerView).addProductSelectionListener(callback)
        recyclerView.scheduleLayoutAnimation()
    }
}
