/*
 * Formats a price plan's minimum monthly sales and total monthly fee as two-decimal amounts inside
 * the currency's string resource.
 */
package fr.zalsarel.app.common.extension.model

import android.content.Context
import fr.zalsarel.app.utilities.CurrencyUtils
import fr.zalsarel.core.internal.model.local.ChargePriceData
import java.math.BigDecimal
import java.math.RoundingMode

fun ChargePriceData.getMinMonthlyFeePrice(context: Context): String {
    // The value goes through a binary double before BigDecimal, so rounding acts on that double:
    // 2.675 is stored just below 2.675 and becomes 2.67.
    return BigDecimal(monthlyMinSales.toDouble())
        .setScale(2, RoundingMode.HALF_EVEN)
        .toString().let {
            context.getString(CurrencyUtils.getCurrencyResourceString(currency), it)
        }
}

fun ChargePriceData.getMonthlyFeePrice(context: Context): String {
    return BigDecimal(totalMonthlyFee.toDouble())
        .setScale(2, RoundingMode.HALF_EVEN)
        .toString()
        .let {
            context.getString(CurrencyUtils.getCurrencyResourceString(currency), it)
        }
}
