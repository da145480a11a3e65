package fr.zalsarel.core.internal.remote.goingelectric.data

import com.google.gson.annotations.SerializedName

/**
 * Top-level response body. Gson binds each field by its serialized name, so Kotlin property names
 * may differ from the JSON keys.
 */
internal data class ChargePointsResult(

        /**
         * The charge locations returned by the request
         */
        @SerializedName("chargelocations")
        val chargeLocations: List<ChargeLocation>,

        /**
         * Status of the response
         */
        @SerializedName("status")
        val status: String
)
