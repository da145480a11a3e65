/*
 * Describes one kind of charge point at a station: plug type, power, how many exist and how many
 * are free. The count, plug and disable flag can be changed in place, but identity rests on plug
 * and power alone.
 */
package fr.zalsarel.core.internal.model.local

data class ChargePoint(
    var plug: String,
    val power: Double,
    var count: Int,
    val availableCount: Int?,
    var temporaryDisable: Boolean = false
) {
    /**
     * Truncates toward zero, so a power of 22.9 gives 22.
     */
    val powerInt: Int
        get() = power.toInt()

    // Two charge points are the same when plug and power match
    override fun equals(other: Any?): Boolean {
        return if (other is ChargePoint) {
            other.plug == plug && other.power == power
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashes only plug and power, matching equals, so entries that differ only in counts still
     * clash in sets and map keys.
     */
    override fun hashCode(): Int {
        var result = plug.hashCode()
        result = 31 * result + power.hashCode()
        return result
    }
}
