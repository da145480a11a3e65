/*
 * Data binding adapters that fill RecyclerViews and images from layout attributes. Each
 * RecyclerView attribute goes through a get-or-create helper that keeps the view's current adapter
 * if it has the expected class and otherwise installs a new one, so adapter state survives
 * rebinding; data is then submitted and the layout animation scheduled. An adapter of another
 * class on the same view is replaced. The bottom sheet data and callback attributes share one
 * helper, so both reach the same adapter whichever binds first.
 */
package fr.zalsarel.app.ui.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fr.zalsarel.app.R
import fr.zalsarel.app.adapters.PlugStationAdapter
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter
import fr.zalsarel.app.ui.map.bottom.input.InputData
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugsViewModel
import fr.zalsarel.app.ui.purchase.home.adapter.PurchaseItemAdapter
import fr.zalsarel.core.publics.model.purchase.InAppProduct

@BindingAdapter("itemViewModels")
fun bindItemViewModels(recyclerView: RecyclerView, itemViewModels: List<ItemViewModel>?) {
    // A null list reaches updateItems, which shows it as empty.
    getOrCreateAdapter(recyclerView).updateItems(itemViewModels)
    recyclerView.scheduleLayoutAnimation()
}

private fun getOrCreateAdapter(recyclerView: RecyclerView): BindableRecyclerViewAdapter {
    return if (recyclerView.adapter != null && recyclerView.adapter is BindableRecyclerViewAdapter) {
        recyclerView.adapter as BindableRecyclerViewAdapter
    } else {
        val adapter = BindableRecyclerViewAdapter()
        recyclerView.adapter = adapter
        adapter
    }
}

@BindingAdapter("innerItemViewModels")
fun bindInnerItemViewModels(recyclerView: RecyclerView, itemViewModels: List<ItemViewModel>?) {
    getOrCreateInnerAdapter(recyclerView).updateItems(itemViewModels)
    recyclerView.scheduleLayoutAnimation()
}

private fun getOrCreateInnerAdapter(recyclerView: RecyclerView): BindableRecyclerViewAdapter {
    val adapter = if (recyclerView.adapter != null && recyclerView.adapter is BindableRecyclerViewAdapter) {
        recyclerView.adapter as BindableRecyclerViewAdapter
    } else {
        val result = BindableRecyclerViewAdapter()
        recyclerView.adapter = result

        // The divider is added only when the adapter is created, so rebinding does not stack
        // dividers.
        recyclerView.addItemDecoration(SimpleDividerItemDecoration(
            recyclerView.context, R.drawable.recycler_horizontal_divider
        ))
        result
    }

    return adapter
}

@BindingAdapter("productsViewModel")
fun bindProductsViewModels(recyclerView: RecyclerView, products: List<InAppProduct>) {
    getOrCreateProdutsAdapter(recyclerView).submitList(products)
    recyclerView.scheduleLayoutAnimation()
}

/**
 * Internal rather than private so BindingAdapterUtils can attach listeners to the same adapter
 * instance.
 */
internal fun getOrCreateProdutsAdapter(recyclerView: RecyclerView): PurchaseItemAdapter {
    val adapter = if (recyclerView.adapter != null && recyclerView.adapter is PurchaseItemAdapter) {
        recyclerView.adapter as PurchaseItemAdapter
    } else {
        val result = PurchaseItemAdapter(recyclerView.context)
        recyclerView.adapter = result
        result
    }

    return adapter
}

@BindingAdapter("plugsViewModels")
fun bindPlugsViewModels(recyclerView: RecyclerView, viewModel: BottomSheetPlugsViewModel) {
    // Plugs, current selection and station id all come from the bound view model.
    getOrCreatePlugsAdapter(recyclerView).submitList(viewModel.plugs, viewModel.current, viewModel.stationId)
    recyclerView.scheduleLayoutAnimation()
}

/**
 * Internal so BindingAdapterUtils adds plug listeners to the adapter this attribute fills.
 */
internal fun getOrCreatePlugsAdapter(recyclerView: RecyclerView): PlugStationAdapter {
    val adapter = if (recyclerView.adapter != null && recyclerView.adapter is PlugStationAdapter) {
        recyclerView.adapter as PlugStationAdapter
    } else {
        val result = PlugStationAdapter(recyclerView.context)
        recyclerView.adapter = result
        result
    }

    return adapter
}


@BindingAdapter("app:bottomSheetViewModel")
fun bindInputDataViewModel(recyclerView: RecyclerView, itemViewModels: List<InputData>?) {
    // A null list is submitted as an empty one.
    getOrCreateBottomSheetAdapter(recyclerView).submitList(itemViewModels ?: listOf())
    recyclerView.scheduleLayoutAnimation()
}

@BindingAdapter("app:bottomSheetCallback")
fun bindInputDataViewModelCallback(
    recyclerView: RecyclerView,
    callback: BottomSheetAdapter.Callback?
) {
    // Assigned directly, so a null value replaces any earlier callback.
    getOrCreateBottomSheetAdapter(recyclerView).callback = callback
    recyclerView.scheduleLayoutAnimation()
}

private fun getOrCreateBottomSheetAdapter(recyclerView: RecyclerView): BottomSheetAdapter {
    val adapter =
        if (recyclerView.adapter != null && recyclerView.adapter is BottomSheetAdapter) {
            recyclerView.adapter as BottomSheetAdapter
        } else {
            val result = BottomSheetAdapter()
            recyclerView.adapter = result
            result
        }

    return adapter
}


@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, imageUrl: String?) {
    // Glide scopes the request to the view's context and loads the result into the view.
    Glide.with(view.context).load(imageUrl).into(view)
}
