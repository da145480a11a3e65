package fr.zalsarel.app.ui.profile

private suspend fun FragmentProfile.onLoginClosed() {
    // Reloads the user, then the remote premium status, after login closes.
    with(viewModel) {
        fetchUser()
        fetchRemotePremium()
    }
}
