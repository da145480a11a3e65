package fr.zalsarel.app.ui.profile.addvehicle

import android.view.View
import fr.zalsarel.app.common.extension.UIState

private fun FragmentAddBrand.handleUIState(state: UIState) {
    // The loader and the list always have opposite visibility. Every non-Loading state shows the
    // list.
    binding.addBrandListLoading.visibility = if (state == UIState.Loading) View.VISIBLE else View.GONE
    binding.addBrandRecyclerView.visibility = if (state == UIState.Loading) View.GONE else View.VISIBLE
}
