package fr.zalsarel.core.internal.remote.user.request

import com.google.gson.annotations.SerializedName

/**
 * The user settings request
 *
 * @param settingsId The settings id
 * @param type The type of the request
 * @param attributes The user settings attributes
 * @param relationships The user settings relationships
 */
data class UserSettingsRequest(
    @SerializedName("id") val settingsId: String,
    @SerializedName("type") val type: String = "user_settings",
    @SerializedName("attributes") val attributes: Attributes,
    @SerializedName("relationships") val relationships: Relationships
) {

    /**
     * The version is the only attribute sent. Gson writes it as a JSON number. The vehicle,
     * tariffs and available vehicles travel separately as relationships holding only type and id
     * pairs.
     */
    data class Attributes(
        @SerializedName("version") val version: Int
    )

    /**
     * The user settings relationships
     *
     * @param vehicle The user settings vehicle
     * @param tariffs The user settings tariffs
     * @param availableVehicles The user settings available vehicles
     */
    data class Relationships(
        @SerializedName("vehicle") val vehicle: Vehicle,
        @SerializedName("tariffs") val tariffs: Tariff,
        @SerializedName("available_vehicles") val availableVehicles: AvailableVehicles
    ) {

        /**
         * The vehicle relationship
         */
        data class Vehicle(
            @SerializedName("data") val data: Data
        )

        /**
         * The tariffs relationship
         *
         * @param data The tariffs data (see [Data])
         */
        data class Tariff(
            @SerializedName("data") val data: List<Data>
        )

        /**
         * The available vehicles relationship
         *
         * @param data The available vehicles data (see [Data])
         */
        data class AvailableVehicles(
            @SerializedName("data") val data: List<Data>
        )
    }

    /**
     * The data object relationship
     *
     * @param type The type of the object
     * @param id The id of the object
     */
    data class Data(
        @SerializedName("type") val type: String,
        @SerializedName("id") val id: String
    )

}
