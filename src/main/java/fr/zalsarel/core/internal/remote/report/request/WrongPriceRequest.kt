package fr.zalsarel.core.internal.remote.report.request

import com.google.gson.annotations.SerializedName

/**
 * The wrong price report request to be sent as json
 *
 * @param type The type of the request
 * @param attributes The wrong price report attributes
 */
data class WrongPriceRequest(
    @SerializedName("type") val type: String = "wrong_price",
    @SerializedName("attributes") val attributes: Attributes
) {

    /**
     * A data class used to store the User provided information about the price error
     *
     * @property context The context of the report
     * @property email The user email
     * @property language The user language
     * @property notes The notes the user wrote in the text field
     * @property tariff The tariff name
     * @property cpo The cpo name
     * @property displayedPrice The tariff displayed at the charge station
     * @property actualPrice The actual price paid by the user
     * @property poiLink The POI link
     */
    data class Attributes(
        @SerializedName("context") val context: String,
        @SerializedName("email") val email: String,
        @SerializedName("language") val language: String,
        @SerializedName("notes") val notes: String,
        @SerializedName("tariff") val tariff: String,
        @SerializedName("cpo") val cpo: String,
        @SerializedName("displayed_price") val displayedPrice: String,
        @SerializedName("actual_price") val actualPrice: String,
        @SerializedName("poi_link") val poiLink: String
    )
}
