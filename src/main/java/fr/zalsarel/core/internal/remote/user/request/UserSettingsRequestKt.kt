/*
 * Assembles a UserSettingsRequest whose id is the given user id and whose relationships are built
 * from plain id strings, each wrapped in a Data with a fixed type.
 */
package fr.zalsarel.core.internal.remote.user.request

/**
 *  Function to generate a user settings request
 */
@JvmSynthetic
internal fun generateTariffRequest(
    userId: String,
    version: Int,
    vehicleId: String,
    tariffs: List<String>,
    availableVehicles: List<String>
): UserSettingsRequest {
    // Tariff ids get type "tariff", while the single vehicle and every available vehicle id get
    // type "vehicle"; for example, tariffs ["a","b"] yields two tariff entries, and an empty list
    // yields an empty data list.
    return UserSettingsRequest(
        settingsId = userId,
        attributes = UserSettingsRequest.Attributes(version),
        relationships = UserSettingsRequest.Relationships(
            vehicle = UserSettingsRequest.Relationships.Vehicle(
                data = UserSettingsRequest.Data(
                    "vehicle",
                    vehicleId
                )
            ),
            tariffs = UserSettingsRequest.Relationships.Tariff(
                data = tariffs.map { UserSettingsRequest.Data("tariff", it) }
            ),
            availableVehicles = UserSettingsRequest.Relationships.AvailableVehicles(
                data = availableVehicles.map { UserSettingsRequest.Data("vehicle", it) }
            )
        )
    )
}
