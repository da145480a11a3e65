/*
 * Gson model of a station's postal address.
 */
package fr.zalsarel.core.internal.remote.goingelectric.data

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("city") val city: String,
    @SerializedName("country") val country: String,
    @SerializedName("postcode") val postcode: String,
    @SerializedName("street") val street: String
) {

    /**
     * Joins street, postcode, city and country in that order with single spaces, without trimming
     * or other separators.
     */
    override fun toString(): String =
        "$street $postcode $city $country"
}
