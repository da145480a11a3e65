/*
 * Builds the NavDirections that leave FragmentAddBrand. One carries no arguments and targets
 * R.id.navigate_report_missing_vehicle. The other targets R.id.navigate_add_vehicle with a chosen
 * ArgsBrand plus the replace flag. The constructor is private, so callers reach both only through
 * the companion factories. The Bundle keys "brand" and "shouldReplaceSelectedVehicle" must match
 * what the receiving destination reads.
 */
package fr.zalsarel.app.ui.profile.addvehicle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.zalsarel.app.R
import fr.zalsarel.app.ui.profile.addvehicle.items.ArgsBrand
import java.io.Serializable

class FragmentAddBrandDirections private constructor() {
    private data class NavigateAddVehicle(
        val brand: ArgsBrand,
        val shouldReplaceSelectedVehicle: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_add_vehicle

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
          get() {
            val result = Bundle()
            // Checks ArgsBrand's type at runtime, trying Parcelable first and then Serializable,
            // and otherwise throws when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(ArgsBrand::class.java)) {
                result.putParcelable("brand", this.brand as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ArgsBrand::class.java)) {
                result.putSerializable("brand", this.brand as Serializable)
            } else {
                throw UnsupportedOperationException(ArgsBrand::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("shouldReplaceSelectedVehicle", this.shouldReplaceSelectedVehicle)
            return result
        }
    }

    companion object {
        fun navigateReportMissingVehicle(): NavDirections =
                ActionOnlyNavDirections(R.id.navigate_report_missing_vehicle)

        fun navigateAddVehicle(
            brand: ArgsBrand,
            shouldReplaceSelectedVehicle: Boolean = false,
        ): NavDirections = NavigateAddVehicle(brand, shouldReplaceSelectedVehicle)
    }
}
