/*
 * Gson binds a tariff's snake_case JSON keys, such as charge_card_id, to these properties; its two
 * flags are typed non-null Boolean.
 */
package fr.zalsarel.core.internal.remote.other.data

import com.google.gson.annotations.SerializedName

internal data class AttributesTariff(
    @SerializedName("charge_card_id") val chargeCardId: String,
    @SerializedName("direct_payment") val directPayment: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("provider") val provider: String,
    @SerializedName("provider_customer_only") val providerCustomerOnly: Boolean
)
