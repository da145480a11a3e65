/*
 * Turns each emitted list of charge stations into map markers and keeps the cluster manager in
 * step with it. For each station it picks an icon from the charge points the used vehicle can
 * take, preferring DC points, and skips stations that get no icon. It then compares the new
 * markers with mapOfChargeStation, the shared map of shown markers keyed by station id. Stale
 * markers are removed, new ones are added, and the manager reclusters.
 */
package fr.zalsarel.app.ui.map

import com.google.android.gms.maps.model.LatLng
import fr.zalsarel.app.ui.map.rendering.ChargeStationPoi
import fr.zalsarel.core.utilities.CarUtils

suspend fun FragmentMap.collectChargeStations() {
    viewModel.chargeStations.collect {
        // If mClusterManager is null, the emission is dropped rather than queued.
        mClusterManager?.let { cm ->
            // map to poi
            val listToPoi = mutableListOf<ChargeStationPoi>()
            it.forEach {
                val position = LatLng(it.latitude, it.longitude)

                val vehicle = mainViewModel.usedVehicle
                // With no used vehicle, every charge point counts; with one, only points whose
                // mapped plug is among the vehicle's charge ports count.
                val resId: Int? = if (vehicle != null) {
                    val chargePoints =
                        it.chargePoints.filter { vehicle.chargePorts.contains(CarUtils.mapPlugData(it.plug)) }
                    val chargePointsDC =
                        chargePoints.filter { fr.zalsarel.app.utilities.CarUtils.isDCCharge(it.plug) }
                    // The DC list is a subset of the filtered list, so this is true only when no
                    // point fits the vehicle; the station then gets no marker.
                    if (chargePoints.isEmpty() && chargePointsDC.isEmpty()) {
                        null
                    } else {
                        if (chargePointsDC.isNotEmpty()) {
                            getResourcePoi(
                                chargePointsDC,
                                true,
                                it.fault != null
                            )
                        } else {
                            getResourcePoi(
                                chargePoints,
                                false,
                                it.fault != null
                            )
                        }
                    }
                } else {
                    getResourcePoi(
                        it.chargePoints,
                        false,
                        it.fault != null
                    )
                }

                resId?.let { res ->
                    listToPoi.add(
                        ChargeStationPoi(
                            it.id, position, "${it.name} : ${it.address}", res, it
                        )
                    )
                }
            }

            // keep the poi already shown, drop the stale ones and add only the new ones
            val toRemove = mapOfChargeStation.values.toMutableList()
            // Markers are matched by equals: shown {A, B} and new {B, C} give intersect {B}, so A
            // is removed and only C is added.
            val intersect = listToPoi.toMutableList()
            intersect.retainAll(mapOfChargeStation.values)
            toRemove.removeAll(intersect)
            listToPoi.removeAll(intersect)

            toRemove.forEach { item -> mapOfChargeStation.remove(item.id) }
            listToPoi.forEach { poi ->
                mapOfChargeStation[poi.id] = poi
            }
            cm.removeItems(toRemove)
            cm.addItems(listToPoi)
            cm.cluster()
        }
    }
}
