/*
 * Holds the Gson binding for a JSON response with top-level data, meta and included members. Each
 * entry in data describes one vehicle's charging and battery attributes. Its manufacturer appears
 * only as an id and type pair under relationships. Entries in included carry an id, a type and a
 * name, so a manufacturer's name can be found by matching both fields. None of the classes has
 * logic; Gson fills them by reflection.
 */
package fr.zalsarel.core.publics.model.vehicle

import com.google.gson.annotations.SerializedName

data class VehicleModel(
    @SerializedName("data")
    val data: List<Details>,
    @SerializedName("meta")
    val meta: VehicleMeta,
    @SerializedName("included")
    val included: List<VehicleIncluded>
) {
    /**
     * The id and type of a Details entry identify the vehicle itself, separate from the
     * manufacturer id and type under relationships.
     */
    data class Details(
        @SerializedName("id")
        val id: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("relationships")
        val relationships: Relationships
    ) {
        /**
         * Gson sets a property to null when its key is missing or null. Because Gson bypasses
         * Kotlin's null checks, evType, model and dcPorts can also be null at runtime despite
         * their non-null types.
         */
        data class Attributes(
            @SerializedName("ev_type")
            val evType: String,
            @SerializedName("model")
            val model: String,
            @SerializedName("release_year")
            val releaseYear: Int?,
            @SerializedName("variant")
            val variant: String?,
            @SerializedName("usable_battery_size")
            val usableBatterySize: Double?,
            @SerializedName("ac_phases")
            val acPhases: Double?,
            @SerializedName("ac_ports")
            val acPorts: List<String>?,
            @SerializedName("ac_max_power")
            val acMaxPower: Double?,
            @SerializedName("ac_power_per_charging_point")
            val acPowerPerChargingPoint: Map<String, Double>?,
            @SerializedName("dc_ports")
            val dcPorts: List<String>,
            @SerializedName("dc_max_power")
            val dcMaxPower: Double?,
            @SerializedName("dc_charging_curve")
            val dcChargingCurve: List<DcChargingCurve>?,
            @SerializedName("dc_default_charging_curve")
            val dcDefaultChargingCurve: Boolean?,
            @SerializedName("energy_consumption")
            val energyConsumption: EnergyConsumption?
        ) {
            /**
             * Gson keeps JSON array order, so the curve points stay in the order the response
             * lists them.
             */
            data class DcChargingCurve(
                @SerializedName("percentage")
                val percentage: Double,
                @SerializedName("power")
                val power: Double
            )
            data class EnergyConsumption(
                @SerializedName("average_consumption")
                val averageConsumption: Double?
            )

            data class AcPowerPerChargingPoint(
                val value: String,
                val round: String
            )
        }
        
        data class Relationships(
            @SerializedName("manufacturer")
            val manufacturer: VehicleManufacturer
        ) {
            data class VehicleManufacturer(
                @SerializedName("data")
                val data: ManufacturerData
            ) {
                /**
                 * Only the id and type are kept here; the name must come from a matching
                 * VehicleIncluded entry.
                 */
                data class ManufacturerData(
                    @SerializedName("id")
                    val id: String,
                    @SerializedName("type")
                    val type: String
                )
            }
        }
    }
    /**
     * overallCount is read as given and is never checked against the size of data.
     */
    data class VehicleMeta(
        @SerializedName("overall_count")
        val overallCount: Int
    )

    data class VehicleIncluded(
        @SerializedName("id")
        val id: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("attributes")
        val attributes: IncludedAttributes
    ) {
        /**
         * Only name is mapped, so Gson skips any other attribute keys in the JSON.
         */
        data class IncludedAttributes(
            @SerializedName("name")
            val name: String
        )
    }
}
