/*
 * Handles a SelectTag action. When the tag's URL is non-blank, it first records an analytics event
 * with the tag's provider, tariff name and description. It then sends a Navigate action with an
 * OpenLink that carries the URL and the same three values as params.
 */
package fr.zalsarel.app.ui.map

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter

// Logs the clicked tag and opens its link when one is set.
internal class OnExecuteSelectTag(
    private val action: BottomSheetAdapter.Callback.Action,
    private val model: FragmentMapViewModel
) {

    suspend fun invokeSuspend() {
        // The cast throws ClassCastException for any other action type.
        val url = (action as BottomSheetAdapter.Callback.Action.SelectTag).tag.url
        if (!url.isNullOrBlank()) {

            // Neither the event nor the navigation happens when the URL is null or blank.
            Firebase.analytics.logEvent(
                "emp_tag_clicked"
            ) {
                param("emp_name", action.tag.provider)
                param("tariff_name", action.tag.tariffName)
                param("tag_details", action.tag.description)

            }

            // The keys repeat the analytics parameter names, so the opened link gets the same
            // labels that were logged.
            val confLabels = listOf(
                "emp_name" to action.tag.provider,
                "tariff_name" to action.tag.tariffName,
                "tag_details" to action.tag.description
            )
            model._action.send(
                FragmentMapViewModel.Action.Navigate(
                    navigation = FragmentMapViewModel.Action.Navigation.OpenLink(
                        link = url,
                        params = confLabels
                    )
                )
            )
        }
    }
}
