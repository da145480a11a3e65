/*
 * Sealed marker type shared by the data items fed to the results adapter.
 */
package fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input

sealed interface MyBestChargingCardInputData
