/*
 * Keeps an operator list and one tariff's price list as observable fields that bound views follow.
 */
package fr.zalsarel.app.ui.report.wrongprice

import androidx.databinding.ObservableField
import fr.zalsarel.app.ui.report.wrongprice.args.ArgsTariff

class OperatorTariffItemViewModel(
    var item: List<ArgsTariff>,
    val tariffs: ObservableField<List<String>?> = ObservableField(item.firstOrNull()?.prices?.toList()),
    val operators: ObservableField<List<ArgsTariff>> = ObservableField(item)
) {
    fun update(cartItem: List<ArgsTariff>) {
        operators.set(cartItem)
    }

    fun updatePrices(argsTariff: ArgsTariff) {
        tariffs.set(argsTariff.prices.toList())
    }
}
