/*
 * Wraps one vehicle brand as a BRAND list item, exposing its id and name for display.
 */
package fr.zalsarel.app.ui.profile.addvehicle.items

import fr.zalsarel.app.ui.utils.ItemViewModel
import fr.zalsarel.core.publics.model.vehicle.VehicleBrand

data class BrandViewModel(
    val brand: VehicleBrand.Details,
    private val onItemClick: (id: String, name: String) -> Unit
) : ItemViewModel {
    override val viewType: ItemViewModel.ViewType = ItemViewModel.ViewType.BRAND

    val name = brand.attributes.name
    val id = brand.id

    /**
     * Passes the stored id and name to the click callback.
     */
    fun onClick() = onItemClick(id, name)
}
