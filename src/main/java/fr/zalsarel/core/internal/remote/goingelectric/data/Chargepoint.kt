package fr.zalsarel.core.internal.remote.goingelectric.data

import com.google.gson.annotations.SerializedName

/**
 * One group of identical chargers at a location: count chargers that share this power and type.
 */
internal data class Chargepoint(

        /**
         * Number of chargers of this particular <type>
         */
        @SerializedName("count")
        val count: Int,

        /**
         * Available power of this kind of charger
         */
        @SerializedName("power")
        val power: Double,

        /**
         * The free text field for the type of this charger
         */
        @SerializedName("type")
        val type: String
)
