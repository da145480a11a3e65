/*
 * Holds the JSON body for a missing-price report. Gson writes a type tag, which defaults to
 * "missing_price", beside a nested attributes object.
 */
package fr.zalsarel.core.internal.remote.report.request

import com.google.gson.annotations.SerializedName

data class MissingPriceRequest(
    @SerializedName("type") val type: String = "missing_price",
    @SerializedName("attributes") val attributes: Attributes,
) {
    /**
     * Every attribute is a required non-null String, including price. The poiLink property is
     * written under the key "poi_link".
     */
    data class Attributes(
        @SerializedName("context") val context: String,
        @SerializedName("email") val email: String,
        @SerializedName("language") val language: String,
        @SerializedName("notes") val notes: String,
        @SerializedName("tariff") val tariff: String,
        @SerializedName("cpo") val cpo: String,
        @SerializedName("price") val price: String,
        @SerializedName("poi_link") val poiLink: String,
    )
}
