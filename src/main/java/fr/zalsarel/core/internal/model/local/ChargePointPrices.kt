/*
 * Holds the price of one plug and power combination, with the currency, price distribution,
 * blocking fee start, provider link and display tags. The price is nullable, and a separate
 * nullable reason field sits beside it.
 */
package fr.zalsarel.core.internal.model.local

import fr.zalsarel.core.internal.remote.other.data.AttributesTags

// (Local model) Models a charging station's prices
data class ChargePointPrices(
    val power: Double,
    val plug: String,
    val price: Float?,
    val noPriceReason: String?,
    val currency: String,
    val priceDistribution: PriceDistribution,
    val blockingFeeStart: Int?,
    val tags: List<AttributesTag>,
    val providerLink: String?
) {

    data class AttributesTag(val kind: String, val text: String, val url: String?) {
        companion object {
            /**
             * Lets AttributesTag(remoteTag) build a local tag by copying kind, text and url from
             * the remote AttributesTags type; internal limits this to the module.
             */
            internal operator fun invoke(tag: AttributesTags) = AttributesTag(
                kind = tag.kind,
                text = tag.text,
                url = tag.url
            )
        }
    }
}
