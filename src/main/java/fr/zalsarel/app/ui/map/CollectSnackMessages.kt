/*
 * Shows each message emitted by the view model as a snack message.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.app.ui.map.extension.showSnackMessage

suspend fun FragmentMap.collectSnackMessages() {
    viewModel.message.collect { message ->
        showSnackMessage(message)
    }
}
