/*
 * Feeds every view-state emission from the view model to a ViewStateCollector.
 */
package fr.zalsarel.app.ui.profile

internal suspend fun FragmentProfile.collectViewState() {
    viewModel.viewState.collect(ViewStateCollector(this))
}
