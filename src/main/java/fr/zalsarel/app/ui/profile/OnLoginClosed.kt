/*
 * Once login closes, reloads the user first and then the remote premium status, one after the
 * other.
 */
package fr.zalsarel.app.ui.profile

internal suspend fun FragmentProfile.onLoginClosed() {
    with(viewModel) {
        fetchUser()
        fetchRemotePremium()
    }
}
