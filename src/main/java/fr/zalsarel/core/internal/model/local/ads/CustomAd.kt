/*
 * Turns a remote ad response into a flat local ad and converts its placement string into a closed
 * set of known placements. A string that matches no known placement is kept in an Unknown wrapper
 * rather than rejected.
 */
package fr.zalsarel.core.internal.model.local.ads

import fr.zalsarel.core.internal.remote.ads.data.CustomAdResponse

data class CustomAd(
    val id: String,
    val type: String,
    val imageUrl: String,
    val adsUrl: String,
    val placement: Placement
) {
    constructor(customAdResponse: CustomAdResponse) : this(
        id = customAdResponse.id,
        type = customAdResponse.type,
        imageUrl = customAdResponse.attributes.imageUrl,
        adsUrl = customAdResponse.attributes.adsUrl,
        placement = Placement(customAdResponse.attributes.placement)
    )

    sealed class Placement(val type: String) {
        object Map : Placement("map")

        object Price1 : Placement("price_list1")

        object Price2 : Placement("price_list2")

        object Price3 : Placement("price_list3")

        class Unknown(type: String) : Placement(type)

        // Compares against the three price objects by identity, so an Unknown is never a price
        // placement, whatever its type string.
        val isPrice: Boolean
            get() = this == Price1 || this == Price2 || this == Price3

        companion object {
            /**
             * For example, "price_list2" yields Price2, while "banner" yields a new
             * Unknown("banner").
             */
            internal operator fun invoke(placement: String): Placement = when (placement) {
                Map.type -> Map
                Price1.type -> Price1
                Price2.type -> Price2
                Price3.type -> Price3
                else -> Unknown(placement)
            }
        }
    }
}
