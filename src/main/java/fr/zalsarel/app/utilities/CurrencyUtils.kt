package fr.zalsarel.app.utilities

import fr.zalsarel.app.R
import java.util.Locale

internal object CurrencyUtils {

    /**
     * Matching ignores case. Any code not listed, including an empty string, falls back to the
     * euro label.
     */
    fun getCurrencyResourceString(currency: String): Int = when (currency.uppercase(Locale.getDefault())) {
        "EUR" -> R.string.currency_unity_eur
        "USD" -> R.string.currency_unity_usd
        "GBP" -> R.string.currency_unity_gbp
        "CHF" -> R.string.currency_unity_chf
        "DKK" -> R.string.currency_unity_dkk
        "NOK" -> R.string.currency_unity_nok
        "SEK" -> R.string.currency_unity_sek
        "CZK" -> R.string.currency_unity_czk
        "PLN" -> R.string.currency_unity_pln
        "HUF" -> R.string.currency_unity_huf
        "ISK" -> R.string.currency_unity_isk
        else -> R.string.currency_unity_eur
    }
}
