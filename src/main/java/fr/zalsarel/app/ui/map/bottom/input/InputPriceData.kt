/*
 * Builds the price rows for a bottom-sheet input section, optionally with ad rows mixed in. The
 * secondary constructor maps each ChargePriceData to a PriceData row. It then either stores that
 * list directly or passes it to handleAds, which inserts AdData rows and stores the result in
 * priceData. hasAds limits ad insertion to one attempt per instance: the first of the constructor
 * or updateAds to receive a non-empty ad list makes it, and later calls do nothing.
 */
package fr.zalsarel.app.ui.map.bottom.input

import com.google.android.gms.ads.nativead.NativeAd

import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePointMetaContainer
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.internal.model.local.ads.CustomAd
import fr.zalsarel.core.internal.module.formatter.percent.PercentFormatter

data class InputPriceData(
    val title: String
) : InputData {
    /**
     * Rows shown to the user, including any inserted ad rows; each step assigns a whole new list
     * to this property rather than editing the published one.
     */
    var priceData = emptyList<InputPrice>()
    /**
     * Set as soon as an ad insertion is attempted, so a second set of ad rows is never added.
     */
    private var hasAds: Boolean = false

    constructor(
        title: String,
        type: ChargePoint?,
        chargePriceData: List<ChargePriceData>,
        chargePriceMetaData: List<ChargePointMetaContainer>,
        resourcesProvider: ResourcesProvider,
        percentFormatter: PercentFormatter,
        showTariffsDetails: Boolean,
        nativeAds: List<NativeAd?>,
        customAds: List<CustomAd>
    ) :
            this(title) {
        val priceData: MutableList<InputPrice> = chargePriceData.map { data ->
            PriceData(
                type,
                data,
                chargePriceMetaData,
                percentFormatter,
                resourcesProvider,
                showTariffsDetails
            )
        }.toMutableList()

        if (!hasAds && (nativeAds.isNotEmpty() || customAds.isNotEmpty())) {
            hasAds = true
            handleAds(priceData, nativeAds, customAds)
        } else {
            this.priceData = priceData
        }
    }

    fun updateAds(nativeAds: List<NativeAd?>, customAds: List<CustomAd>) {
        if (!hasAds && (nativeAds.isNotEmpty() || customAds.isNotEmpty())) {
            hasAds = true
            // handleAds works on a copy, so the list already held in priceData is not changed in
            // place; handleAds then assigns the new list.
            handleAds(priceData.toMutableList(), nativeAds, customAds)
        }
    }

    // Inserts ad slots at fixed positions (2, 8, 14) when the list is long enough
    private fun handleAds(
        priceData: MutableList<InputPrice>,
        nativeAds: List<NativeAd?>,
        customAds: List<CustomAd>
    ) {
        val nativeAd0 = nativeAds.firstOrNull()
        val customAd0 = customAds.find { it.placement == CustomAd.Placement.Price1 }

        // When neither a first native ad nor a Price1 custom ad exists, no rows are added, even
        // though hasAds is already set.
        if (nativeAd0 != null || customAd0 != null) {
            // Indices count earlier insertions. With 10 price rows, the first ad makes 11 rows at
            // index 2. Since 11 > 8, a second ad goes at index 8, making 12. Since 12 is not > 14,
            // there is no third. The second and third slots fall back to the first native ad when
            // there is no second or third one.
            if (priceData.size > 2) priceData.add(2, AdData("", nativeAd0, customAd0))
            if (priceData.size > 8) {
                val nativeAd = nativeAds.getOrNull(1) ?: nativeAd0
                val customAd = customAds.find { it.placement == CustomAd.Placement.Price2 }
                priceData.add(8, AdData("", nativeAd, customAd))
            }
            if (priceData.size > 14) {
                val nativeAd = nativeAds.getOrNull(2) ?: nativeAd0
                val customAd = customAds.find { it.placement == CustomAd.Placement.Price3 }
                priceData.add(14, AdData("", nativeAd, customAd))
            }
        }

        this.priceData = priceData
    }
}
