/*
 * Gson maps the JSON payload here: a data array whose entries each carry an id, a type and
 * attributes holding a name.
 */
package fr.zalsarel.core.publics.model.vehicle

import com.google.gson.annotations.SerializedName

data class VehicleBrand(
    @SerializedName("data")
    val data: List<Details>,
) {
    /**
     * Each SerializedName pins the JSON key, so renaming a property does not change parsing.
     */
    data class Details(
        @SerializedName("id")
        val id: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("attributes")
        val attributes: Attributes,
    ) {
        data class Attributes(
            @SerializedName("name")
            val name: String,
        )
    }
}
