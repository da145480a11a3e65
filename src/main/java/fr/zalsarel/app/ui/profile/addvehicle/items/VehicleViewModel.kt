/*
 * Groups a model's metadata with its mutable list of detail items as one VEHICLE list item.
 */
package fr.zalsarel.app.ui.profile.addvehicle.items

import fr.zalsarel.app.ui.utils.ItemViewModel

data class VehicleViewModel(
    val metadata: VehicleMetadata,
    val details: MutableList<VehicleDetailsViewModel>
) : ItemViewModel {
    override val viewType: ItemViewModel.ViewType = ItemViewModel.ViewType.VEHICLE
}
