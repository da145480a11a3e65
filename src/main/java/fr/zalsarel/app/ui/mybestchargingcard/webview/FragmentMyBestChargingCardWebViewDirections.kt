/*
 * Builds the navigation action to the results screen, reachable only through the companion
 * factory, which wraps the given id in a private NavDirections.
 */
package fr.zalsarel.app.ui.mybestchargingcard.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.zalsarel.app.R

class FragmentMyBestChargingCardWebViewDirections private constructor() {

    private data class NavigateMyBestChargingCardResults(
        val resultsId: String,
    ) : NavDirections {

        override val actionId: Int = R.id.navigate_my_best_charging_card_results

        /**
         * A fresh Bundle is built on each read, holding the id under the key "resultsId".
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("resultsId", resultsId)
            }
    }

    companion object {
        public fun navigateMyBestChargingCardResults(resultsId: String): NavDirections =
            NavigateMyBestChargingCardResults(resultsId)
    }
}
