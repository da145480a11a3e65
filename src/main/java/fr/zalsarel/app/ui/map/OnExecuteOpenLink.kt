/*
 * Turns an OpenLink bottom-sheet action into a Navigate action sent through the view model's
 * _action, and sends nothing when the URL is null or blank.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter

internal class OnExecuteOpenLink(
    private val action: BottomSheetAdapter.Callback.Action,
    private val model: FragmentMapViewModel
) {

    suspend fun invokeSuspend() {
        // The cast throws ClassCastException if any other action type is passed in.
        val url = (action as BottomSheetAdapter.Callback.Action.OpenLink).url
        if (!url.isNullOrBlank()) {
            model._action.send(
                FragmentMapViewModel.Action.Navigate(
                    navigation = FragmentMapViewModel.Action.Navigation.OpenLink(link = url)
                )
            )
        }
    }
}
