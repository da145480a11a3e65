/*
 * Declares the purchase contract: premium status and the product list are exposed as state flows,
 * while buying and restoring are suspend calls.
 */
package fr.zalsarel.core.publics.controller.purchase

import android.app.Activity
import fr.zalsarel.core.publics.model.purchase.InAppProduct
import kotlinx.coroutines.flow.StateFlow

interface PurchaseDataController {

    val isPremium: StateFlow<Boolean>
    val inAppProducts: StateFlow<List<InAppProduct>>

    suspend fun purchase(activity: Activity, inAppProduct: InAppProduct)
    suspend fun restorePurchases()

}
