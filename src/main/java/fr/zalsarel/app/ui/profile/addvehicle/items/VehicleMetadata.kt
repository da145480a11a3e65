/*
 * Holds a model name together with its brand's id and name.
 */
package fr.zalsarel.app.ui.profile.addvehicle.items

data class VehicleMetadata(
    val model: String,
    val brandId: String,
    val brandName: String
)
