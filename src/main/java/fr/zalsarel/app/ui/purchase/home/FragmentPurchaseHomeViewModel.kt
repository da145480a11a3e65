/*
 * Holds the purchase screen's state and actions. The product list and premium flag come from the
 * purchase controller, and a second premium flag comes from the user settings. Selecting a product
 * turns a monthly or yearly type into a product from the last list emitted, then hands it to the
 * controller with the activity. All work runs in viewModelScope, so any pending call is cancelled
 * when the view model is cleared. isRemotePremium stays false until fetchRemotePremium has run.
 */
package fr.zalsarel.app.ui.purchase.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import fr.zalsarel.app.R
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.publics.controller.purchase.PurchaseDataController
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.publics.model.purchase.InAppProduct
import fr.zalsarel.core.publics.model.purchase.InAppProductType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FragmentPurchaseHomeViewModel(
    private val purchaseDataController: PurchaseDataController,
    private val resourcesProvider: ResourcesProvider,
    private val userDataController: UserDataController
) : ViewModel() {

    val products: LiveData<List<InAppProduct>> = purchaseDataController.inAppProducts.asLiveData()
    val isPremium: StateFlow<Boolean> = purchaseDataController.isPremium

    /**
     * Starts at false, so observers see non-premium until fetchRemotePremium finishes.
     */
    private val _isRemotePremium = MutableStateFlow(false)
    val isRemotePremium: LiveData<Boolean> = _isRemotePremium.asLiveData()

    // Looked up on each access: the LiveData holds no value until it is observed
    private val monthlyPurchaseItem: InAppProduct?
        get() = products.value?.firstOrNull { it.type == InAppProductType.Monthly }

    private val yearlyPurchaseItem: InAppProduct?
        get() = products.value?.firstOrNull { it.type == InAppProductType.Yearly }

    /**
     * Built once at construction by joining two resource strings with a space.
     */
    val currentSubscriptionString =
        "${resourcesProvider.getString(R.string.premium_subscribed)} ${
            resourcesProvider.getString(
                R.string.chargeprice_premium
            )
        }"


    fun fetchRemotePremium() {
        viewModelScope.launch {
            val userSettings = userDataController.getUserSettings()
            // Premium only when the settings' products include MOBILE_PREMIUM; if getUserSettings
            // throws, the flag is not set.
            val premium = userSettings.products.contains(UserSettings.Product.MOBILE_PREMIUM)
            _isRemotePremium.value = premium
        }
    }

    fun onSelectProduct(activity: FragmentActivity, purchaseType: InAppProductType) {
        viewModelScope.launch {
            // Any type other than Monthly falls through to the yearly product.
            val product = if (purchaseType == InAppProductType.Monthly) {
                monthlyPurchaseItem
            } else {
                yearlyPurchaseItem
            }

            // Nothing is bought when the product list has no value yet or lacks the requested
            // type.
            product?.let {
                purchaseDataController.purchase(activity, it)
            }
        }
    }

    fun onRestore() {
        viewModelScope.launch {
            purchaseDataController.restorePurchases()
        }
    }
}
