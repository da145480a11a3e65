package fr.zalsarel.app.ui.map

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import fr.zalsarel.app.ui.map.bottom.BottomSheetAdapter
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.internal.model.local.ChargeStationFault

class FragmentMapViewModel : ViewModel(),
    BottomSheetAdapter.Callback {

    internal sealed class Action {
        /**
         * The data classes here compare by value, so two navigations with equal payloads are
         * equal; OpenProfile and OpenPremium are single instances.
         */
        internal sealed class Navigation {
            internal object OpenProfile : Navigation()
            internal object OpenPremium : Navigation()
            /**
             * Holds both payloads, so either the missing-price or the wrong-price report can be
             * opened from this one navigation.
             */
            internal data class OpenReportPrice(
                val missingPriceData: OpenMissingPrice.MissingPriceData,
                val wrongPriceData: OpenWrongPrice.WrongPriceData
            ) : Navigation()

            internal data class OpenWrongPrice(val data: WrongPriceData) : Navigation() {
                /**
                 * currentPriceData and currentPrice default to null, so this can be built with
                 * only the price list and no current price.
                 */
                data class WrongPriceData(
                    val vehicle: String,
                    val station: String,
                    val poiLink: String,
                    val cpo: String,
                    val priceList: List<ChargePriceData>,
                    val currentPriceData: ChargePriceData? = null,
                    val currentPrice: String? = null
                )
            }

            internal data class OpenMissingPrice(val data: MissingPriceData) : Navigation() {
                data class MissingPriceData(
                    val vehicle: String,
                    val station: String,
                    val poiLink: String,
                    val cpo: String
                )
            }

            internal data class OpenMissingStation(
                val latLng: LatLng
            ) : Navigation()

            internal data class OpenFaultReport(
                val chargeStationFault: ChargeStationFault
            ) : Navigation()
        }
    }

    companion object {
        val MAX_ZOOM = 15.0f
    }
}
