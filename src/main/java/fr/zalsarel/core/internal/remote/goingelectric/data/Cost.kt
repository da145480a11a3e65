package fr.zalsarel.core.internal.remote.goingelectric.data

import com.google.gson.annotations.SerializedName

/**
 * Cost details of a charge location. Gson fills the fields by their serialized names, so renaming
 * a Kotlin property does not change which JSON key is read.
 */
internal data class Cost(

        /**
         * A detailed description on the cost
         */
        @SerializedName("description_long")
        val description: String,

        /**
         * Mapped from the "description_short" field
         */
        @SerializedName("description_short")
        val descriptionShort: Boolean,

        /**
         * Parking is free
         */
        @SerializedName("freeparking")
        val freeParking: Boolean,

        /**
         * Charging is free
         */
        @SerializedName("freecharging")
        val freeCharging: Boolean
)
