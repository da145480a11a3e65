/*
 * Holds one purchasable product, with internal identifiers and a public title, price and type.
 */
package fr.zalsarel.core.publics.model.purchase

data class InAppProduct(
    internal val productId: String,
    internal val tokenId: String,
    internal val planId: String,
    val title: String,
    val price: String,
    val type: InAppProductType
)
