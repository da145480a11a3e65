/*
 * Callback for when a product row is chosen.
 */
package fr.zalsarel.app.ui.purchase.home.adapter

import fr.zalsarel.core.publics.model.purchase.InAppProduct

interface ProductSelectionListener {
    fun onSelectProduct(product: InAppProduct)
}
