/*
 * Gson mapping for a tariff object: id, type and attributes at the top level, with nested classes
 * that follow the JSON path relationships.emp.data down to the linked emp's id and type.
 */
package fr.zalsarel.core.internal.remote.other.data

import com.google.gson.annotations.SerializedName

internal data class Tariff(
    @SerializedName("attributes")
    val attributes: AttributesTariff,
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("relationships")
    val relationships: Relationships
) {
    data class Relationships(
        @SerializedName("emp")
        val emp: Emp
    ) {
        data class Emp(
            @SerializedName("data")
            val `data`: Data
        ) {
            /**
             * Holds only a reference to the linked emp, with no attributes of its own.
             */
            data class Data(
                @SerializedName("id")
                val id: String,
                @SerializedName("type")
                val type: String
            )
        }
    }
}
