/*
 * Wraps one charge station for a bottom sheet item, exposing its fields as read-only values and
 * turning each user tap into an Action passed to the callback given at construction.
 */
package fr.zalsarel.app.ui.map.bottom.items

import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.ChargeStationFault

class BottomSheetStationViewModel(
    val chargeStation: ChargeStation,
    private val onExecuteAction: (Action) -> Unit
) {

    val id = chargeStation.id
    
    val name = chargeStation.name

    val address = chargeStation.address

    val url = chargeStation.url

    val fault = chargeStation.fault

    val freeParking = chargeStation.freeParking

    val freeCharging = chargeStation.freeCharging

	val companyName = chargeStation.company?.name

    fun openLink() {
    	//Station details sent along with the link
		val params = listOf(Pair("station_id", id), Pair("station_name", name))
        // Nothing is sent when the station has no url; otherwise the link is sent with the station
        // id and name as parameters.
        url?.let { onExecuteAction(Action.OpenLink(it, params)) }
    }

	fun openFaultReport() {
		// No action is sent when the station has no fault.
		fault?.let { onExecuteAction(Action.OpenFault(it)) }
	}

    fun openNavigation() {
        onExecuteAction(Action.OpenNavigation(chargeStation.latitude, chargeStation.longitude))
    }

    fun shareAction() {
    	val chargePriceStationId = chargeStation.chargePriceId
    	// A chargeprice id, when present, is shared instead of the station's own id, and the
    	// source string tells the receiver which kind of id it got.
    	if(chargePriceStationId != null) {
		    onExecuteAction(Action.ShareStation(chargePriceStationId, "chargeprice"))
	    } else {
		    onExecuteAction(Action.ShareStation(chargeStation.id, "going_electric"))
	    }
    }

    sealed interface Action {
    	class OpenLink(val url: String, val params: List<Pair<String, String>> = emptyList()): Action
        class OpenNavigation(val latitude: Double, val longitude: Double): Action
        class OpenFault(val fault: ChargeStationFault): Action
        class ShareStation(val stationId: String, val source: String) : Action
    }

}
