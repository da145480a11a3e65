/*
 * Gson model of one GoingElectric charging location, grouping its address, coordinates, charge
 * points and fault report with optional cost, opening hours and photos.
 */
package fr.zalsarel.core.internal.remote.goingelectric.data

import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check the nullable fields. Gson can still leave a non-null field null when its
 * key is missing, because it does not run Kotlin's constructor checks.
 */
internal data class ChargeLocation(
    @SerializedName("address") val address: Address,
    @SerializedName("chargepoints") val chargePoints: List<Chargepoint>,
    @SerializedName("coordinates") val coordinates: Coordinates,
    @SerializedName("fault_report") val faultReport: FaultReport,
    @SerializedName("ge_id") val geId: Int,
    @SerializedName("location_description") val locationDescription: String?,
    @SerializedName("name") val name: String,
    @SerializedName("network") val network: String,
    @SerializedName("url") val url: String,
    @SerializedName("verified") val verified: Boolean,
    @SerializedName("cost") val cost: Cost?,
    @SerializedName("openinghours") val openingHours: OpeningHours?,
    @SerializedName("photos") val photos: List<Photo>?
) {
    /**
     * details maps day keys to text and may be absent; fullTime is read from the "24/7" key.
     */
    data class OpeningHours(
        @SerializedName("days") val details: Map<String, String>?,
        @SerializedName("description") val description: Boolean,
        @SerializedName("24/7") val fullTime: Boolean
    )

    /**
     * Only the photo id is parsed.
     */
    data class Photo(
        @SerializedName("id") val id: String
    )
}
