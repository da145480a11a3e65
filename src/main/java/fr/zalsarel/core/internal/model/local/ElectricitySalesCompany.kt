/*
 * Holds one electricity offer with its identity, selection flags and optional cost and coverage
 * text. It derives a display label from toString and a view visibility from the customer-only
 * flag.
 */
package fr.zalsarel.core.internal.model.local

import android.view.View

data class ElectricitySalesCompany(
    val id: String,
    val name: String,
    val operator: String,
    var selected: Boolean = false,
    val customerOnlyTariff: Boolean = false,
    var empId: String?,
    var chargeCardId: String?,
    var estimatedMonthlyCost: String? = null,
    var coverage: String? = null,
    var isAlreadyAdded: Boolean = false
) {

    override fun toString(): String {
        // When operator and name are equal, the label shows the value once rather than as "X : X".
        return if (operator == name) {
            operator
        } else {
            "$operator : $name"
        }
    }

    val displayName
        get() = toString()

    val tariffForCustomersOnlyLabelVisibility
        get() = if (customerOnlyTariff) View.VISIBLE else View.GONE

}
