/*
 * Suspends while passing each location value to a LocationCollector bound to this fragment.
 */
package fr.zalsarel.app.ui.map

suspend fun FragmentMap.bindLocation() {
    viewModel.location.collect(LocationCollector(this))
}
