/*
 * Holds one user vehicle's specs as immutable data and builds a readable label from its
 * manufacturer, name, optional variant and optional release year.
 */
package fr.zalsarel.core.internal.model.local

/**
 * Local representation of a user's vehicle with all needed info
 */
data class UserVehicle(
    val vehicleId: String,
    val name: String,
    val variant: String?,
    val manufacturerId: String,
    val manufacturer: String,
    val batteryCapacity: Double?,
    val chargePorts: List<String>,
    val maxPowerAC: Double?,
    val maxPowerDC: Double?,
    val releaseYear: Int?,
) {
    val displayName: String
        get() {
            val builder = StringBuilder()
            val brand = "$manufacturer $name"
            builder.append(brand)
            // A null or empty variant is skipped, so no stray space appears; for example,
            // manufacturer Acme, name Z1, empty variant and null year give "Acme Z1".
            if (!variant.isNullOrEmpty()) {
                builder.append(" $variant")
            }
            if (releaseYear != null) {
                builder.append(" ($releaseYear)")
            }
            return builder.toString()
        }
}
