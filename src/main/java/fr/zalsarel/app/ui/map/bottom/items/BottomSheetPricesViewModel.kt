/*
 * Turns one PriceData into a price row in a list: it copies the row's texts, visibility flags and
 * colours into mutable properties for the layout to bind, and turns user clicks into Action values
 * passed to onExecute. Tag clicks arrive through onClick and are told apart by view id. Provider
 * clicks and long clicks come through their own methods. Most actions also carry the tariff title
 * and the subtitle text, so the receiver can show context without holding this object.
 */
package fr.zalsarel.app.ui.map.bottom.items

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import fr.zalsarel.app.R
import fr.zalsarel.app.ui.map.bottom.input.PriceData
import fr.zalsarel.app.ui.utils.ItemViewModel
import fr.zalsarel.app.ui.utils.ItemViewModel.ViewType

class BottomSheetPricesViewModel(
    val priceData: PriceData,
    val onExecute: (Action) -> Unit
) : ItemViewModel, View.OnClickListener {

    override val viewType: ViewType = ViewType.PRICE

    /**
     * Each property reads priceData once, at construction. Reassigning one later does not change
     * priceData, and priceSubTitle still reads priceData directly.
     */
    var priceTitle = priceData.priceTitle
    var priceTariffDetails: String = priceData.priceTariffDetails
    var priceValue = priceData.priceValue
    var pricePower = priceData.pricePower
    var priceTagInfo = priceData.priceTagInfo
    var priceTagInfoUrl = priceData.priceTagInfoUrl
    var priceTagAlert = priceData.priceTagAlert
    var priceTagAlertUrl = priceData.priceTagAlertUrl
    var priceTagLock = priceData.priceTagLock
    var priceTagLockUrl = priceData.priceTagLockUrl
    var priceTagStar = priceData.priceTagStar
    var priceTagStarUrl = priceData.priceTagStarUrl
    var priceTagOpenProviderUrl = priceData.priceTagOpenProviderUrl
    var priceMonthlyFee = priceData.priceMonthlyFee
    var priceMinMonthlyFee = priceData.priceMinMonthlyFee
    var priceIcon = priceData.priceIcon

    var priceTitleVisible = priceData.priceTitleVisible
    var priceSubTitleVisible = priceData.priceSubTitleVisible
    var priceDetailsVisible: Boolean = priceData.priceDetailsVisible
    var priceValueVisible = priceData.priceValueVisible
    var pricePowerVisible = priceData.pricePowerVisible
    var priceTagInfoVisible = priceData.priceTagInfoVisible
    var priceTagAlertVisible = priceData.priceTagAlertVisible
    var priceTagLockVisible = priceData.priceTagLockVisible
    var priceTagStarVisible = priceData.priceTagStarVisible
    var priceTagOpenProviderUrlVisible = priceData.priceTagOpenProviderUrlVisible
    var priceMonthlyFeeVisible = priceData.priceMonthlyFeeVisible
    var priceMinMonthlyFeeVisible = priceData.priceMinMonthlyFeeVisible
    var priceIconVisible = priceData.priceIconVisible
    var providerCustomerOnlyVisible = priceData.providerCustomerOnlyVisible
    var providerUrl = priceData.providerUrl

    var textSubTitleColor = priceData.textSubTitleColor
    var textGreyColor = priceData.textGreyColor
    var backgroundColor = priceData.backgroundColor

    /**
     * A new SpannableString is built on every read, so callers that only need plain text call
     * toString on it. With a provider URL, a 12-character subtitle gets one UnderlineSpan from 0
     * to 12 with no flags.
     */
    val priceSubTitle: SpannableString
        get() {
            val spanString = SpannableString(priceData.priceSubTitle)

            // This tests priceData.providerUrl, not the mutable providerUrl property that
            // onClickProvider checks.
            if (priceData.providerUrl != null) {
                spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
            }
            return spanString
        }

    /**
     * Sends the untouched priceData together with the current priceValue, which differs from the
     * one in priceData if the property was reassigned.
     */
    fun onLongClick() {
        onExecute(Action.ReportWrongPrice(priceData, priceValue))
    }

    fun onClickProvider() {
        // The local copy lets Kotlin smart-cast to non-null below, since a mutable class property
        // cannot be smart-cast.
        val providerUrl = providerUrl
        // toString drops the underline span, leaving only the provider's display text.
        val providerName = priceSubTitle.toString()
        val tariffTitle = priceTitle

        // Without a URL the click does nothing, so SelectProvider always holds a non-null URL.
        if (providerUrl != null) {
            onExecute(Action.SelectProvider(providerUrl, providerName, tariffTitle))
        }
    }

    /**
     * A null view, or an id matched by no branch, is ignored. Each tag branch sends that tag's
     * text, its optional URL, the title and the subtitle text.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.item_charge_price_data_tag_info -> onExecute(
                    Action.SelectTagInfo(
                        priceTagInfo,
                        priceTagInfoUrl,
                        priceTitle,
                        priceSubTitle.toString()
                    )
                )
                R.id.item_charge_price_data_tag_alert -> onExecute(
                    Action.SelectTagAlert(
                        priceTagAlert,
                        priceTagAlertUrl,
                        priceTitle,
                        priceSubTitle.toString()
                    )
                )
                R.id.item_charge_price_data_tag_star -> onExecute(
                    Action.SelectTagStar(
                        priceTagStar,
                        priceTagStarUrl,
                        priceTitle,
                        priceSubTitle.toString()
                    )
                )
                R.id.item_charge_price_data_tag_lock -> onExecute(
                    Action.SelectTagLock(
                        priceTagLock,
                        priceTagLockUrl,
                        priceTitle,
                        priceSubTitle.toString()
                    )
                )
                // Unlike the other tags, this action carries only the URL, which may be null.
                R.id.item_charge_price_data_tag_open_provider -> onExecute(
                    Action.SelectTagOpenProvider(
                        priceTagOpenProviderUrl
                    )
                )
                else -> {
                }
            }
        }
    }

    /**
     * Sealed, so a receiver's when over Action can be exhaustive without an else branch.
     */
    sealed interface Action {
        data class SelectTagInfo(
            val description: String,
            val url: String?,
            val tariffName: String,
            val provider: String
        ) : Action

        data class SelectTagAlert(
            val description: String,
            val url: String?,
            val tariffName: String,
            val provider: String
        ) : Action

        data class SelectTagLock(
            val description: String,
            val url: String?,
            val tariffName: String,
            val provider: String
        ) : Action

        data class SelectTagStar(
            val description: String,
            val url: String?,
            val tariffName: String,
            val provider: String
        ) : Action

        data class SelectTagOpenProvider(val url: String?) : Action


        /**
         * empName is filled from the subtitle text, and providerUrl is non-null because
         * onClickProvider checks it first.
         */
        data class SelectProvider(
            val providerUrl: String,
            val empName: String,
            val tariffName: String
        ) : Action

        /**
         * price is the priceValue property at the time of the long click.
         */
        data class ReportWrongPrice(val priceData: PriceData, val price: String) : Action
    }

}
