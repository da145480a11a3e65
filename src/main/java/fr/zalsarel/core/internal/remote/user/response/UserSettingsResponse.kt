/*
 * Gson maps a user settings resource onto these nested classes: the resource's id and type, a
 * version number under attributes, and relationships whose entries all point to other resources by
 * type and id.
 */
package fr.zalsarel.core.internal.remote.user.response

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin types are non-null, but Gson fills fields by reflection, so a JSON key that is absent
 * can still leave a property null.
 */
internal data class UserSettingsResponse(
        @SerializedName("id") val settingsId: String,
        @SerializedName("type") val type: String,
        @SerializedName("attributes") val attributes: Attributes,
        @SerializedName("relationships") val relationships: Relationships
) {

    data class Attributes(
            @SerializedName("version") val version: Int
    )

    /**
     * vehicle holds a single reference, while tariffs and available_vehicles each hold a list of
     * references under data.
     */
    data class Relationships(
            @SerializedName("vehicle") val vehicle: Vehicle,
            @SerializedName("tariffs") val tarriffs: Tariff,
            @SerializedName("available_vehicles") val availableVehicles: AvailableVehicles
    ) {
        data class Vehicle(@SerializedName("data") val data: Data)

        data class Tariff(@SerializedName("data") val data: List<Data>)

        data class AvailableVehicles(@SerializedName("data") val data: List<Data>)
    }

    data class Meta(
            @SerializedName("products") val products: List<String>
    )

    /**
     * The shared reference shape carries only a type and an id, with none of the referenced
     * resource's own attributes.
     */
    data class Data(
            @SerializedName("type") val type: String,
            @SerializedName("id") val id: String
    )
}
