/*
 * Holds a user's selected vehicle, the vehicle and company ids available to them, and their
 * products, with a lookup that turns raw keys into Product.
 */
package fr.zalsarel.core.internal.model.local.user

data class UserSettings(
    val selectedVehicleId: String?,
    val availableVehiclesIds: List<String>,
    val companiesIds: List<String>,
    val products: List<Product>
) {
    enum class Product(val value: String) {
        MOBILE_PREMIUM("MOBILE_PREMIUM"),
        WEB_PRO("WEB_PRO"),
        UNKNOWND("UNKNOWND");

        companion object {
            /**
             * Matches only the exact lowercase or uppercase forms, so "web_pro" and "WEB_PRO" both
             * give WEB_PRO, while any other key, including mixed case such as "Web_Pro", falls
             * back to UNKNOWND.
             */
            internal operator fun invoke(key: String): Product {
                return when (key) {
                    "mobile_premium", MOBILE_PREMIUM.value -> MOBILE_PREMIUM
                    "web_pro", WEB_PRO.value -> WEB_PRO
                    else -> UNKNOWND
                }
            }
        }
    }
}
