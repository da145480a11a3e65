/*
 * Builds the NavDirections for the profile screen's outgoing actions. Only navigateAddBrand
 * carries an argument, packed into a Bundle. The other three are bare action ids. The private
 * constructor leaves the companion factories as the only entry points, and the private data class
 * means callers see only the NavDirections interface.
 */
package fr.zalsarel.app.ui.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.zalsarel.app.R

class FragmentProfileDirections private constructor() {
  private data class NavigateAddBrand(
    val shouldReplaceSelectedVehicle: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_add_brand

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so callers can change it without
        // touching this object.
        val result = Bundle()
        // The key text has to match the argument name the destination reads, or the flag falls
        // back to the destination's default.
        result.putBoolean("shouldReplaceSelectedVehicle", this.shouldReplaceSelectedVehicle)
        return result
      }
  }

  companion object {
    fun navigateAddBrand(shouldReplaceSelectedVehicle: Boolean = false): NavDirections =
        NavigateAddBrand(shouldReplaceSelectedVehicle)

    fun navigateAddPlans(): NavDirections = ActionOnlyNavDirections(R.id.navigate_add_plans)

    fun navigatePurchaseHome(): NavDirections = ActionOnlyNavDirections(R.id.navigate_purchase_home)

    fun navigateMyBestChargingCardWebview(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_my_best_charging_card_webview)
  }
}
