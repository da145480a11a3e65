package fr.zalsarel.app.ui.mybestchargingcard.results

import android.view.View
import fr.zalsarel.app.common.extension.UIState

//
// region UI state
//

private fun FragmentMyBestChargingCardResults.handleUIState(
    state: UIState
) {
    // Loading shows the spinner and dims content to half opacity; Idle undoes both. Any other
    // state leaves the views unchanged.
    if (state is UIState.Idle) {
        binding.myBestChargingCardAddTariffListLoading.visibility = View.GONE
        binding.myBestChargingCardAddTariffListContent.alpha = 1f
    } else if (state is UIState.Loading) {
        binding.myBestChargingCardAddTariffListLoading.visibility = View.VISIBLE
        binding.myBestChargingCardAddTariffListContent.alpha = 0.5f
    }
}

//
// endregion
//
