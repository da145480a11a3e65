/*
 * Handles a provider selection in two steps. It first logs an analytics event with the provider
 * and tariff names. It then sends the view model a navigate action that opens the provider's URL,
 * with those same names attached as parameters.
 */
package fr.zalsarel.app.ui.map

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter

internal class OnExecuteSelectProviderBlock(
    private val model: FragmentMapViewModel,
    private val action: BottomSheetAdapter.Callback.Action,
) {
    suspend fun run() {
        Firebase.analytics.also { analytics ->
            val selectProviderAction = action as BottomSheetAdapter.Callback.Action.SelectProvider
            analytics.logEvent("affiliate_emp_clicked") {
                param("emp_name", selectProviderAction.empName)
                param("tariff_name", selectProviderAction.tariffName)
            }
            // The keys repeat the analytics parameter names, so the opened link gets the same
            // values that were logged.
            val params = listOf(
                "emp_name" to selectProviderAction.empName,
                "tariff_name" to selectProviderAction.tariffName
            )
            model._action.send(FragmentMapViewModel.Action.Navigate(FragmentMapViewModel.Action.Navigation.OpenLink(selectProviderAction.url, params)))
        }
    }
}
