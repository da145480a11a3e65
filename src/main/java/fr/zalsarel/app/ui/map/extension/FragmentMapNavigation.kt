/*
 * Turns the map view model's navigation actions into screen changes on FragmentMap. `open` hands
 * each action kind to a helper that does one of three things: starts an outside activity (browser,
 * maps URL, share chooser), shows a dialog or bottom sheet, or navigates through the Navigation
 * component. Every helper that calls findNavController first copies mMap.cameraPosition into the
 * fragment's lastCameraPosition. The price-report dialog leads into openMissingPrice or
 * openWrongPrice, which other code can also call directly. The fragment must be attached, because
 * requireContext and findNavController need it.
 */
package fr.zalsarel.app.ui.map.extension

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import fr.zalsarel.app.R
import fr.zalsarel.app.common.extension.model.priceText
import fr.zalsarel.app.common.models.SnackMessage
import fr.zalsarel.app.ui.map.FragmentMap
import fr.zalsarel.app.ui.map.FragmentMapDirections
import fr.zalsarel.app.ui.map.FragmentMapViewModel
import fr.zalsarel.app.ui.report.missingstation.FragmentMissingStation
import fr.zalsarel.app.ui.report.wrongprice.args.ArgsTariff
import fr.zalsarel.core.internal.model.local.ChargeStationFault

import java.util.Locale

/**
 * Each branch unpacks the action's fields and forwards them. OpenReportPrice carries both data
 * sets so that its dialog can later follow either report path.
 */
internal fun FragmentMap.open(destination: FragmentMapViewModel.Action.Navigation) {
    when (destination) {
        is FragmentMapViewModel.Action.Navigation.OpenLink -> openLink(
            destination.link,
            destination.params
        )
        is FragmentMapViewModel.Action.Navigation.OpenNavigation -> openNavigation(
            destination.latitude,
            destination.longitude
        )
        is FragmentMapViewModel.Action.Navigation.OpenFaultReport -> openFaultReport(destination.chargeStationFault)
        is FragmentMapViewModel.Action.Navigation.OpenMissingStation -> openMissingStation(destination.latLng)
        is FragmentMapViewModel.Action.Navigation.OpenReportPrice -> openReportPrice(
            destination.missingPriceData,
            destination.wrongPriceData
        )
        is FragmentMapViewModel.Action.Navigation.OpenMissingPrice -> openMissingPrice(destination.data)
        is FragmentMapViewModel.Action.Navigation.OpenWrongPrice -> openWrongPrice(destination.data)
        is FragmentMapViewModel.Action.Navigation.OpenProfile -> openProfile()
        is FragmentMapViewModel.Action.Navigation.OpenPremium -> openPremium()
        is FragmentMapViewModel.Action.Navigation.OpenBrand -> openBrand(destination.shouldReplaceSelectedVehicle)
    }
}

/**
 * The link fills the string resource's format argument. The send intent is wrapped in a chooser
 * titled share_station_title. If no activity can show the chooser, sharing silently does nothing.
 */
internal fun FragmentMap.share(link: String, stringResource: Int) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(Intent.EXTRA_TEXT, getString(stringResource, link))
    sendIntent.type = "text/plain"
    val sendIntentChooser = Intent.createChooser(sendIntent, getString(R.string.share_station_title))
    try {
        startActivity(sendIntentChooser)
    } catch (e: ActivityNotFoundException) {
        // Do Nothing
    }
}

/**
 * Opens the URL with ACTION_VIEW. Both failure paths show a snack and log the same analytics event
 * with the link and every extra pair in params.
 */
private fun FragmentMap.openLink(url: String, params: List<Pair<String, String>>) {
    try {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        startActivity(browserIntent)
    } catch (ignore: ActivityNotFoundException) {
        // No installed app can view this URL.
        showSnackAlert(
            SnackMessage.Generic(getString(R.string.error_unable_to_open_link))
        )
        Firebase.analytics.logEvent("error_open_Link") {
            param("link", url)
            params.forEach {
                param(it.first, it.second)
            }
        }
    } catch (throwable: Throwable) {
        // Any other failure gets a different snack text but the same event name,
        // "error_open_Link", so the two cases differ only in the message the user sees.
        showSnackAlert(
            SnackMessage.Generic(getString(R.string.unknown_error_open_link))
        )
        Firebase.analytics.logEvent("error_open_Link") {
            param("link", url)
            params.forEach {
                param(it.first, it.second)
            }
        }
    }
}

private fun FragmentMap.openNavigation(latitude: Double, longitude: Double) {
    // Locale.ENGLISH keeps a dot as the decimal separator, and %f gives six decimals. For example,
    // 48.8566 and 2.3522 become "q=loc:48.856600,2.352200".
    val uri = String.format(
        Locale.ENGLISH,
        "http://maps.google.com/maps?q=loc:%f,%f",
        latitude,
        longitude
    )
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(uri)
    )
    startActivity(intent)
}

private fun FragmentMap.openFaultReport(chargeStationFault: ChargeStationFault) {
    // Uses the appcompat builder and shows the fault's description as the message. The single OK
    // button only dismisses, with no navigation.
    val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
    builder.apply {
        setIcon(R.drawable.ic_warning)
        setTitle(R.string.dialog_fault_report_title)
        setMessage(chargeStationFault.description)
        setPositiveButton(
            android.R.string.ok
        ) { dialog, _ ->
            dialog.dismiss()
        }
    }
    val dialog = builder.create()
    dialog.show()
}

private fun FragmentMap.openReportPrice(
    missingPriceData: FragmentMapViewModel.Action.Navigation.OpenMissingPrice.MissingPriceData,
    wrongPriceData: FragmentMapViewModel.Action.Navigation.OpenWrongPrice.WrongPriceData
) {
    // Uses the framework android.app.AlertDialog with AlertDialogTheme rather than the appcompat
    // builder used in openFaultReport.
    val builder: android.app.AlertDialog.Builder =
        android.app.AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
    builder.apply {
        setTitle(R.string.bottom_sheet_report)
        setMessage(R.string.report_wrong_or_missing_price_title)
        setIcon(R.drawable.ic_warning)
        // The neutral "incorrect" button leads to the wrong-price flow and the positive "missing"
        // button to the missing-price flow. Each one navigates first and then dismisses.
        setNeutralButton(R.string.bottom_sheet_station_missing_informations_incorrect) { dialog: DialogInterface, _: Int ->
            openWrongPrice(wrongPriceData)
            dialog.dismiss()
        }
        setPositiveButton(R.string.bottom_sheet_station_missing_informations_missing) { dialog: DialogInterface, _: Int ->
            openMissingPrice(missingPriceData)
            dialog.dismiss()
        }
    }
    val dialog = builder.create()
    dialog.show()
}

internal fun FragmentMap.openMissingPrice(
    missingPriceData: FragmentMapViewModel.Action.Navigation.OpenMissingPrice.MissingPriceData
) {
    // Records the current camera before leaving the map, as each Navigation-component helper here
    // does.
    lastCameraPosition = mMap.cameraPosition
    val action = FragmentMapDirections.navigateMissingPrices(
        missingPriceData.vehicle,
        missingPriceData.station,
        missingPriceData.poiLink,
        missingPriceData.cpo
    )
    findNavController().navigate(action)
}

internal fun FragmentMap.openWrongPrice(
    wrongPriceData: FragmentMapViewModel.Action.Navigation.OpenWrongPrice.WrongPriceData
) {
    lastCameraPosition = mMap.cameraPosition
    // Flattens each tariff's priceDistribution: every temporality's prices become display strings
    // in order and are joined into one array. For example, temporalities with 2 and 1 prices give
    // a 3-string array, and an empty distribution gives an empty array.
    val priceList: Array<ArgsTariff> =
        wrongPriceData.priceList.map { tariff ->
            ArgsTariff(
                tariff.tariffName,
                tariff.provider,
                tariff.priceDistribution.flatMap { priceTariffTemporality ->
                    priceTariffTemporality.prices.map { price ->
                        price.priceText(requireContext())
                    }
                }.toTypedArray()
            )
        }.toTypedArray()
    // When currentPriceData is null, currentTariff stays null and is passed on as a null argument.
    val currentTariff: ArgsTariff? = wrongPriceData.currentPriceData?.let {
        ArgsTariff(
            it.tariffName,
            it.provider,
            it.priceDistribution.flatMap { priceTariffTemporality ->
                priceTariffTemporality.prices.map { price ->
                    price.priceText(requireContext())
                }
            }.toTypedArray()
        )
    }
    val action = FragmentMapDirections.navigateWrongPrices(
        wrongPriceData.vehicle,
        wrongPriceData.station,
        wrongPriceData.poiLink,
        wrongPriceData.cpo,
        priceList,
        currentTariff,
        wrongPriceData.currentPrice
    )
    findNavController().navigate(action)
}

/**
 * The missing-station screen is shown as a fragment in childFragmentManager rather than through
 * FragmentMapDirections. Its coordinates travel in a Bundle under the keys "lat" and "lng".
 */
private fun FragmentMap.openMissingStation(latLng: LatLng) {
    val fragmentMissingStation = FragmentMissingStation()
    val bundle = Bundle()
    bundle.putDouble("lat", latLng.latitude)
    bundle.putDouble("lng", latLng.longitude)
    fragmentMissingStation.arguments = bundle
    fragmentMissingStation.show(childFragmentManager, "FragmentMissingStation")
}

private fun FragmentMap.openProfile() {
    lastCameraPosition = mMap.cameraPosition
    val action = FragmentMapDirections.navigateProfileSettings()
    // This is the only helper that closes the bottom sheet before navigating away.
    closeBottomSheet()
    findNavController().navigate(action)
}

private fun FragmentMap.openPremium() {
    lastCameraPosition = mMap.cameraPosition
    val action = FragmentMapDirections.navigatePurchaseHome()
    findNavController().navigate(action)
}

/**
 * Has no visibility modifier, so it is public, unlike the private helpers. The flag is forwarded
 * unchanged to the add-brand destination.
 */
fun FragmentMap.openBrand(shouldReplaceSelectedVehicle: Boolean) {
    lastCameraPosition = mMap.cameraPosition
    val action = FragmentMapDirections.navigateAddBrand(shouldReplaceSelectedVehicle)
    findNavController().navigate(action)
}
