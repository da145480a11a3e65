/*
 * Suspends while feeding each autoArea value to this fragment through an AutoAreaCollector.
 */
package fr.zalsarel.app.ui.map

suspend fun FragmentMap.bindAutoArea() {
    viewModel.autoArea.collect(AutoAreaCollector(this))
}
