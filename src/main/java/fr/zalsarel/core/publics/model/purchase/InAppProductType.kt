/*
 * Names the two billing periods a product can have: monthly and yearly.
 */
package fr.zalsarel.core.publics.model.purchase

enum class InAppProductType {
    Monthly,
    Yearly
}
