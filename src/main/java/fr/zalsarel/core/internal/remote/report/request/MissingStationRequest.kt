/*
 * Holds the JSON body for a missing-station report: a type tag that defaults to "missing_station",
 * plus attributes that Gson writes under the annotated keys.
 */
package fr.zalsarel.core.internal.remote.report.request

import com.google.gson.annotations.SerializedName

data class MissingStationRequest(
    @SerializedName("type") val type: String = "missing_station",
    @SerializedName("attributes") val attributes: Attributes,
) {
    /**
     * The location is carried as a single String, not as separate coordinates.
     */
    data class Attributes(
        @SerializedName("context") val context: String,
        @SerializedName("email") val email: String,
        @SerializedName("language") val language: String,
        @SerializedName("notes") val notes: String,
        @SerializedName("location") val location: String,
        @SerializedName("cpo") val cpo: String,
    )
}
