/*
 * Dims the tariff list to half opacity and shows the loading indicator while loading, and restores
 * both when idle.
 */
package fr.zalsarel.app.ui.profile.addtariffs

import android.view.View
import fr.zalsarel.app.common.extension.UIState

fun FragmentAddTariffs.handleUIState(state: UIState) {
    // Any other state leaves the views as they were.
    when (state) {
        is UIState.Idle -> {
            binding.addTariffListLoading.visibility = View.GONE
            binding.addTariffListContent.alpha = 1f
        }
        is UIState.Loading -> {
            binding.addTariffListLoading.visibility = View.VISIBLE
            binding.addTariffListContent.alpha = 0.5f
        }
        else -> {}
    }
}
