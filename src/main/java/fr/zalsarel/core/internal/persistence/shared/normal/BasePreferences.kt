/*
 * Declares the read-write settings for map filters, tariff options, tariff detail display,
 * currency and the last opened version, each as a mutable property.
 */
package fr.zalsarel.core.internal.persistence.shared.normal

interface BasePreferences {

    // Map
    var mapFilterPower: String
    var mapFilterFastChargeOnly: Boolean
    var mapFilterFreeChargeOnly: Boolean
    var mapFilterOpenOnly: Boolean

    //Tariff
    var onlyShowMyTariffs: Boolean
    var withoutSubscription: Boolean
    var operatorCustomer: Boolean
    var allowUnbalancedLoad: Boolean

    //ChargeDetails
    var showTariffsDetails: Boolean

    // Currency
    var currency: String

    var lastVersionOpened: String

}
