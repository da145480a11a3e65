/*
 * Turns one ChargePriceData into display-ready strings, visibility flags and colors for a tariff
 * row. All the work happens in the secondary constructor. For each entry of the price
 * distribution, it finds the meta and the price that match the searched plug and power, then fills
 * in the price, per-kWh text, breakdown and tags. After the loop it sets the provider title, logo,
 * fees and colors. The private helpers format amounts to two decimals through a currency string
 * resource and build the breakdown text. Each pass of the loop reassigns the shared mutable
 * fields, so later distribution entries overwrite earlier ones.
 */
package fr.zalsarel.app.ui.map.bottom.input

import android.graphics.Color
import android.util.Log
import fr.zalsarel.app.R
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.utilities.CurrencyUtils
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePointMetaContainer
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.internal.model.local.PriceDistribution
import fr.zalsarel.core.internal.module.formatter.percent.PercentFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * The primary constructor only stores the three dependencies, so every display field keeps its
 * empty or hidden default unless the secondary constructor runs.
 */
data class PriceData(
    val resourcesProvider: ResourcesProvider,
    val percentFormatter: PercentFormatter,
    val chargePriceData: ChargePriceData
) : InputPrice {

    var priceTitleVisible = false
    var priceTitle = ""
    var priceSubTitle = ""
    var priceTariffDetails = ""
    var priceValue = ""
    var pricePower = ""
    var priceTagInfo = ""
    var priceTagAlert = ""
    var priceTagLock = ""
    var priceTagStar = ""
    var priceMonthlyFee = ""
    var priceMinMonthlyFee = ""

    var priceValueVisible = false
    var pricePowerVisible = false
    var priceDetailsVisible = false
    var priceTagInfoVisible = false
    var priceTagAlertVisible = false
    var priceTagLockVisible = false
    var priceTagStarVisible = false

    var priceTagAlertUrl: String? = null
    var priceTagStarUrl: String? = null
    var priceTagLockUrl: String? = null
    var priceTagInfoUrl: String? = null
    var priceTagOpenProviderUrl: String? = null
    var priceTagOpenProviderUrlVisible: Boolean = false

    var priceSubTitleVisible = false
    var providerUrl: String? = null
    var providerCustomerOnly: Boolean = false
    var providerCustomerOnlyVisible: Boolean = false

    var priceIconVisible = false
    var priceIcon: String? = null

    var priceMonthlyFeeVisible = false

    var priceMinMonthlyFeeVisible = false

    /**
     * Color ints stay 0 until the secondary constructor resolves them.
     */
    var backgroundColor = 0
    var textSubTitleColor = 0
    var textGreyColor = 0

    constructor(
        currentSearchPlug: ChargePoint?,
        priceData: ChargePriceData,
        chargePriceMetaData: List<ChargePointMetaContainer>,
        percentFormatter: PercentFormatter,
        resourcesProvider: ResourcesProvider,
        showTariffsDetails: Boolean
    ) : this(resourcesProvider, percentFormatter, priceData) {

        priceData.priceDistribution.forEach {
            val meta =
                chargePriceMetaData.firstOrNull { meta -> meta.goal == it.goal }
            val metaPlug =
                meta?.meta?.firstOrNull { it.plug == currentSearchPlug?.plug && it.power == currentSearchPlug?.power }
            val chargepoint =
                it.prices.firstOrNull { it.plug == currentSearchPlug?.plug && it.power == currentSearchPlug?.power }

            Log.d("Corwin", "*** " + it.prices.map { it.plug }.joinToString(", "))

            if (chargepoint != null) {
                priceValueVisible = true
                pricePowerVisible = showTariffsDetails
                priceDetailsVisible = showTariffsDetails

                val tariffDetails = resourcesProvider.getString(R.string.bottom_sheet_station_billing)
                val priceDistribution = chargepoint.priceDistribution

                val priceDistributionString = getPriceDistribution(priceDistribution)
                if (priceDistributionString.isNotEmpty())
                    priceTariffDetails = "$tariffDetails : $priceDistributionString"

                // This is the per-energy price: for example, price 12.0 with energy 40.0 gives
                // 0.30. Without meta the divisor is 1.0, so the raw price is shown, and a null
                // price gives 0.00.
                val priceNumber = BigDecimal((chargepoint.price ?: 0f).toDouble() / (metaPlug?.energy ?: 1.0))
                    .setScale(2, RoundingMode.HALF_EVEN).toString()

                Log.d("Corwin", "*** " + chargepoint.price)

                // The total price, or a not-available text when the price is null.
                val priceString =
                    if (chargepoint.price != null) priceText(
                        chargepoint.price,
                        chargepoint.currency
                    ) else resourcesProvider.getString(R.string.price_not_available)
                val currencyString =
                    resourcesProvider.getString(CurrencyUtils.getCurrencyResourceString(chargepoint.currency), priceNumber)
                // noPriceReason may be null, which is why pricePower falls back to an empty string
                // below.
                val priceKwh = if (chargepoint.price != null) resourcesProvider.getString(
                    R.string.bottom_sheet_station_price_kwh_unity,
                    currencyString
                ) else chargepoint.noPriceReason

                Log.d("Corwin", priceString)

                priceValue = priceString
                pricePower = priceKwh ?: ""

                // The tag flags are cleared before scanning so that an earlier distribution
                // entry's tags do not stay visible. Unknown kinds are ignored, and a repeated kind
                // keeps the last tag's text and url.
                priceTagInfoVisible = false
                priceTagAlertVisible = false
                priceTagLockVisible = false
                priceTagStarVisible = false

                chargepoint.tags.forEach {
                    when (it.kind) {
                        "info" -> {
                            priceTagInfoVisible = true
                            priceTagInfo = it.text
                            priceTagInfoUrl = it.url
                        }
                        "alert" -> {
                            priceTagAlertVisible = true
                            priceTagAlert = it.text
                            priceTagAlertUrl = it.url
                        }
                        "lock" -> {
                            priceTagLockVisible = true
                            priceTagLock = it.text
                            priceTagLockUrl = it.url
                        }
                        "star" -> {
                            priceTagStarVisible = true
                            priceTagStar = it.text
                            priceTagStarUrl = it.url
                        }
                    }
                }
                priceTagOpenProviderUrl = chargepoint.providerLink
                priceTagOpenProviderUrlVisible = chargepoint.providerLink != null

            } else {
                // No price exists for the searched plug, so the details line is shown with the
                // unsupported-plug text instead of a value. The tag flags are not touched here.
                priceValueVisible = false
                pricePowerVisible = false
                priceDetailsVisible = true
                priceTariffDetails = resourcesProvider.getString(R.string.plug_not_supported_by_provider)
            }
        }

        priceTitle = priceData.tariffName

        // The provider name subtitle is shown only when there is no logo; otherwise the icon takes
        // its place.
        priceSubTitleVisible = priceData.logoUrl == null
        priceSubTitle = priceData.provider

        // An empty url leaves providerUrl null.
        if (priceData.url != "") {
            providerUrl = priceData.url
        }

        providerCustomerOnly = priceData.providerCustomerTariff
        providerCustomerOnlyVisible = providerCustomerOnly

        priceIcon = priceData.logoUrl
        priceIconVisible = priceData.logoUrl != null

        // Both fee strings are always built, but each is shown only when its amount is positive.
        priceMonthlyFeeVisible = priceData.totalMonthlyFee > 0
        priceMonthlyFee = resourcesProvider.getString(R.string.bottom_sheet_station_monthly_fee, getMonthlyFeePrice(priceData))

        priceMinMonthlyFeeVisible = priceData.monthlyMinSales > 0
        priceMinMonthlyFee = resourcesProvider.getString(R.string.bottom_sheet_station_min_monthly_fee, getMinMonthlyFeePrice(priceData))

        // Color.parseColor throws IllegalArgumentException on an unparseable string. The same
        // textColor feeds both text colors, each with its own fallback resource.
        backgroundColor = priceData.backgroundColor?.let { Color.parseColor(it) } ?: resourcesProvider.getColor(R.color.bottom_sheet_chargeprice_background_1)
        textSubTitleColor = priceData.textColor?.let { Color.parseColor(it) } ?: resourcesProvider.getColor(R.color.profile_setting_subtitle_color)
        textGreyColor = priceData.textColor?.let { Color.parseColor(it) } ?: resourcesProvider.getColor(R.color.grey_AA)
    }

    /**
     * A null price formats as 0.00. HALF_EVEN rounds ties to even, so 0.125 becomes 0.12.
     */
    private fun priceText(price: Float?, currency: String): String {
        val lastPrice = BigDecimal((price ?: 0f).toDouble())
            .setScale(2, RoundingMode.HALF_EVEN).toString()

        return resourcesProvider.getString(CurrencyUtils.getCurrencyResourceString(currency), lastPrice)
    }

    /**
     * Formats monthlyMinSales with the tariff's own currency, not a per-point currency.
     */
    private fun getMinMonthlyFeePrice(priceData: ChargePriceData): String {
        val lastPrice = BigDecimal(priceData.monthlyMinSales.toDouble())
            .setScale(2, RoundingMode.HALF_EVEN).toString()

        return resourcesProvider.getString(CurrencyUtils.getCurrencyResourceString(priceData.currency), lastPrice)
    }

    private fun getMonthlyFeePrice(priceData: ChargePriceData): String {
        val fee = BigDecimal(priceData.totalMonthlyFee.toDouble())
            .setScale(2, RoundingMode.HALF_EVEN).toString()

        return resourcesProvider.getString(CurrencyUtils.getCurrencyResourceString(priceData.currency), fee)
    }

    /**
     * Parts are added in the order session, kWh, minute; session and minute are skipped when null.
     */
    private fun getPriceDistribution(priceDistribution: PriceDistribution): String {
        var distribution = ""
        priceDistribution.session?.let { distribution = formatPriceDistribution(distribution, it, false, resourcesProvider.getString(R.string.bottom_sheet_station_flat_rate)) }
        distribution = formatPriceDistribution(distribution, priceDistribution.kwh, true, resourcesProvider.getString(R.string.bottom_sheet_station_kwh_distribution))
        priceDistribution.minute?.let { distribution = formatPriceDistribution(distribution, it, true, resourcesProvider.getString(R.string.bottom_sheet_station_min_distribution)) }
        return distribution
    }

    /**
     * value is a fraction of the total. It is scaled to a whole percent: 0 leaves the text
     * unchanged, and exactly 100 returns the label alone, discarding earlier parts. For example,
     * session 0.3 gives "<30%> flat"; then kWh 0.7 gives 70 and appends " + <70%> kWh".
     */
    private fun formatPriceDistribution(string: String, value: Double, shouldConcatenate: Boolean, label: String): String {
        val integerCost = (100 * value).roundToInt()

        if (integerCost == 0) return string

        if (integerCost == 100) return label

        val valueString = "${percentFormatter.format(value)} $label"

        // Non-concatenating parts are appended with no separator; session uses this and comes
        // first, so it starts from an empty string.
        return if (shouldConcatenate) {
            "${string}${if (string.isEmpty()) valueString else " + $valueString"}"
        } else {
            "${string}${valueString}"
        }
    }
}
