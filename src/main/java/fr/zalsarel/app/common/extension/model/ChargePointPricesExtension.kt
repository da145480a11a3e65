/*
 * Formats a charge point's price as a two-decimal amount inside the currency's string resource; a
 * null price shows as 0.00.
 */
package fr.zalsarel.app.common.extension.model

import android.content.Context
import fr.zalsarel.app.utilities.CurrencyUtils
import fr.zalsarel.core.internal.model.local.ChargePointPrices
import java.math.BigDecimal
import java.math.RoundingMode

fun ChargePointPrices.priceText(context: Context): String =
    BigDecimal(this.price?.toDouble() ?: 0.0)
        .setScale(2, RoundingMode.HALF_EVEN)
        .toString()
        .let {
            context.getString(CurrencyUtils.getCurrencyResourceString(currency), it)
        }
