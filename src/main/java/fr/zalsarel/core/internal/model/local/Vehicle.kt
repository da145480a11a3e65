package fr.zalsarel.core.internal.model.local

/**
 * Local representation of a vehicle
 */
class Vehicle(
    val vehicleId: String,
    val name: String,
    val manufacturerId: String,
    val manufacturer: String,
) {
    // Reading the ports always makes sure "schuko" and "type2" are listed
    var chargePorts: MutableList<String> = ArrayList()
        get() {
            // This getter mutates the stored list on each read, appending missing ports at the
            // end.
            if (!field.contains("schuko")) field.add("schuko")
            if (!field.contains("type2")) field.add("type2")
            return field
        }

    /**
     * AC defaults to zero, not null, unlike DC.
     */
    var maxPowerAC: Float = 0.0F
    var maxPowerDC: Float? = null
    var batteryCapacity: Int = 0
    var description: String? = null
    var imageUrl: String? = null

    val displayName: String
        get() = "$manufacturer $name"

    /**
     * Gives only the name, without the manufacturer shown by displayName.
     */
    override fun toString(): String {
        return name
    }
}
