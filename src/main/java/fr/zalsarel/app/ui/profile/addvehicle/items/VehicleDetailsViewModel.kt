/*
 * Wraps one vehicle model's details as a VEHICLEDETAILS list item, formatting its AC and DC power
 * through the given formatter and reporting clicks with the model id.
 */
package fr.zalsarel.app.ui.profile.addvehicle.items

import fr.zalsarel.app.ui.utils.ItemViewModel
import fr.zalsarel.core.internal.module.formatter.power.PowerFormatter
import fr.zalsarel.core.publics.model.vehicle.VehicleModel

data class VehicleDetailsViewModel(
    val name: String,
    private val powerFormatter: PowerFormatter,
    private val vehicle: VehicleModel.Details,
    private val onItemClick: (id: String) -> Unit,
    val isSelected: Boolean
) : ItemViewModel {
    override val viewType: ItemViewModel.ViewType = ItemViewModel.ViewType.VEHICLEDETAILS

    private val usableBatterySize = vehicle.attributes.usableBatterySize

    val capacity: Int?
        get() = usableBatterySize?.toInt()
    val maxPowerAC: String
        get() = vehicle.attributes.acMaxPower?.let {
            powerFormatter.format(it)
        } ?: ""
    val maxPowerDC: String?
        get() = vehicle.attributes.dcMaxPower?.let {
            powerFormatter.format(it)
        }

    fun onClick() = onItemClick(vehicle.id)
}
