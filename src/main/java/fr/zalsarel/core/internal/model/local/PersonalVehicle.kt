/*
 * Holds a vehicle's current and goal charge for a two-thumb slider. Instances are compared on the
 * five stored fields, leaving out the lateinit vehicle.
 */
package fr.zalsarel.core.internal.model.local

class PersonalVehicle(
    val vehicleId: String,
) {

    var id: Long = 0

    var use: Boolean = false

    var currentCharge: Int = 30
    var goalCharge: Int = 80

    val valueForSlider
        get() = if (currentCharge > goalCharge) {
            // Reading this getter changes state: with current 90 and goal 80, current becomes 60
            // before both values are returned.
            currentCharge = goalCharge - 20
            listOf(
                currentCharge.toFloat(),
                goalCharge.toFloat()
            )
        } else {
            listOf(
                currentCharge.toFloat(),
                goalCharge.toFloat()
            )
        }

    val startValueForSlider
        get() = currentCharge + 1


    /**
     * Must be assigned before it is first read, and it takes no part in equals or hashCode.
     */
    lateinit var vehicle: Vehicle

    /**
     * Mixes the fields that equals compares; because they are var, changing one changes the hash.
     */
    override fun hashCode(): Int {
        var result = vehicleId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + use.hashCode()
        result = 31 * result + currentCharge
        result = 31 * result + goalCharge
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PersonalVehicle

        if (vehicleId != other.vehicleId) return false
        if (id != other.id) return false
        if (use != other.use) return false
        if (currentCharge != other.currentCharge) return false
        if (goalCharge != other.goalCharge) return false

        return true
    }

}
