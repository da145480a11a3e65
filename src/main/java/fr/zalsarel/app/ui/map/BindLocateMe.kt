/*
 * Suspends while feeding each showLocateMe value to this fragment's locate-me button collector.
 */
package fr.zalsarel.app.ui.map

suspend fun FragmentMap.bindLocateMe() {
    viewModel.showLocateMe.collect(LocateMeButtonCollector(this))
}
