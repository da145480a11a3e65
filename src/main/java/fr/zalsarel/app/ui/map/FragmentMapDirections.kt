/*
 * Builds the Navigation component NavDirections objects for the actions that leave the map screen.
 * Each companion factory returns either an ActionOnlyNavDirections for actions without arguments
 * or a private data class that holds the arguments. The navigation controller reads that class's
 * actionId and arguments. The arguments getter packs the fields into a Bundle under fixed string
 * keys, which the destination must read back under the same names.
 */
package fr.zalsarel.app.ui.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.zalsarel.app.R
import fr.zalsarel.app.ui.report.wrongprice.args.ArgsTariff
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers use only the companion factories.
 */
class FragmentMapDirections private constructor() {
    private data class NavigateMissingPrices(
        val vehicle: String,
        val stationName: String,
        val poiLink: String,
        val cpo: String
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_missing_prices

        /**
         * The getter builds a new Bundle on every read, so each navigation call gets its own copy
         * of the four strings.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("vehicle", this.vehicle)
                result.putString("stationName", this.stationName)
                result.putString("poiLink", this.poiLink)
                result.putString("cpo", this.cpo)
                return result
            }
    }

    private data class NavigateWrongPrices(
        val vehicle: String,
        val station: String,
        val poiLink: String,
        val cpo: String,
        val priceList: Array<ArgsTariff>,
        val selectedTariff: ArgsTariff? = null,
        val selectedPrice: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_wrong_prices

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("vehicle", this.vehicle)
                result.putString("station", this.station)
                result.putString("poiLink", this.poiLink)
                result.putString("cpo", this.cpo)
                // This cast succeeds only when ArgsTariff implements Parcelable, because the
                // array's runtime element type must be a Parcelable subtype.
                result.putParcelableArray("priceList", this.priceList as Array<out Parcelable>)
                // The tariff is stored as Parcelable or Serializable, whichever its type supports
                if (Parcelable::class.java.isAssignableFrom(ArgsTariff::class.java)) {
                    result.putParcelable("selectedTariff", this.selectedTariff as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ArgsTariff::class.java)) {
                    result.putSerializable("selectedTariff", this.selectedTariff as Serializable?)
                }
                // A null selectedPrice is still written, as a null String entry.
                result.putString("selectedPrice", this.selectedPrice)
                return result
            }
    }

    private data class NavigateAddBrand(
        val shouldReplaceSelectedVehicle: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_add_brand

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is always written, so the destination sees false when the caller passes
                // nothing.
                result.putBoolean("shouldReplaceSelectedVehicle", this.shouldReplaceSelectedVehicle)
                return result
            }
    }

    companion object {

        /**
         * ActionOnlyNavDirections carries only the action id and an empty arguments Bundle.
         */
        fun navigateProfileSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_profile_settings)


        fun navigatePurchaseHome(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_purchase_home)


        fun navigateAddBrand(
            shouldReplaceSelectedVehicle: Boolean = false
        ): NavDirections =
            NavigateAddBrand(shouldReplaceSelectedVehicle)


        fun navigateMissingPrices(
            vehicle: String,
            stationName: String,
            poiLink: String,
            cpo: String
        ): NavDirections = NavigateMissingPrices(vehicle, stationName, poiLink, cpo)


        /**
         * The selection parameters default to null, so omitting them opens the wrong-price screen
         * with no preselected tariff or price.
         */
        fun navigateWrongPrices(
            vehicle: String,
            station: String,
            poiLink: String,
            cpo: String,
            priceList: Array<ArgsTariff>,
            selectedTariff: ArgsTariff? = null,
            selectedPrice: String? = null
        ): NavDirections = NavigateWrongPrices(vehicle, station, poiLink, cpo, priceList,
  selectedTariff, selectedPrice)
    }
}
