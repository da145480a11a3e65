/*
 * Rebuilds the vehicle section by clearing the existing views, then creating the vehicle list and
 * the add-vehicle view.
 */
package fr.zalsarel.app.ui.profile

internal fun FragmentProfile.renderVehicles(
    myVehicles: List<MyVehicleViewModel>,
    hasRemotePremium: Boolean,
) {
    // A null remote premium counts as false, so premium applies if either the argument or this
    // value is true.
    val isPremium = viewModel.isRemotePremium.value ?: false
    cleanVehiclesViews()
    createMyVehiclesView(myVehicles, hasRemotePremium || isPremium)
    createAddMyVehicleView(myVehicles, hasRemotePremium || isPremium)
}
