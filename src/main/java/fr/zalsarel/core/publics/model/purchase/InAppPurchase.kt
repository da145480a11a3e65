/*
 * Pairs an order id and product id with a purchase state and the product's details.
 */
package fr.zalsarel.core.publics.model.purchase

data class InAppPurchase(
    internal val orderId: String,
    internal val productId: String,
    val state: State,
    val product: InAppProduct
) {
    /**
     * Four states, from unpurchased through pending to purchased and acknowledged.
     */
    enum class State {
        PRODUCT_STATE_UNPURCHASED,
        PRODUCT_STATE_PENDING,
        PRODUCT_STATE_PURCHASED,
        PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED
    }
}
