/*
 * Feeds every user emission from the view model to a UserCollector.
 */
package fr.zalsarel.app.ui.profile

internal suspend fun FragmentProfile.collectUser() {
    viewModel.user.collect(UserCollector(this))
}
