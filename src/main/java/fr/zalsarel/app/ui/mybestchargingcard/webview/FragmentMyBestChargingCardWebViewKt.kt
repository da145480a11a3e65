/*
 * Maps the fragment's UI state onto its loading view: Idle hides it, Loading shows it, and any
 * other state leaves its visibility unchanged.
 */
package fr.zalsarel.app.ui.mybestchargingcard.webview

import android.view.View
import fr.zalsarel.app.common.extension.UIState

internal fun FragmentMyBestChargingCardWebView.handleUIState(state: UIState) {
    when (state) {
        is UIState.Idle -> {
            binding.myBestChargingCardWebviewLoading.visibility = View.GONE
        }
        is UIState.Loading -> {
            binding.myBestChargingCardWebviewLoading.visibility = View.VISIBLE
        }
        else -> {}
    }
}
