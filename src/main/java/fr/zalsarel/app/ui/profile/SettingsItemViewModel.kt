/*
 * Holds the selected currency and the list of currencies as observable fields for binding. The
 * constructor list only seeds the default currencies field, and the two update overloads replace
 * either the list or the selection.
 */
package fr.zalsarel.app.ui.profile

import androidx.databinding.ObservableField

class SettingsItemViewModel(
    private val listCurrency: List<String>,
    var currency: ObservableField<String> = ObservableField<String>(),
    val currencies: ObservableField<List<String>> = ObservableField(listCurrency)
) {

    fun update(listCurrency: List<String>) {
        currencies.set(listCurrency)
    }

    /**
     * Kotlin picks this overload for a String and the other one for a List<String>.
     */
    fun update(currency: String) {
        this.currency.set(currency)
    }
}
