/*
 * Passes each deep link from the main view model to handleAppLink, with false as the second
 * argument.
 */
package fr.zalsarel.app.ui.map

suspend fun FragmentMap.collectDeepLinks() {
    mainViewModel.deepLink.collect {
        handleAppLink(it, false)
    }
}
