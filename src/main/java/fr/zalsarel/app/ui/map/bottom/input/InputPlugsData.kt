/*
 * Bundles a station's titled list of charge points with one optional charge point.
 */
package fr.zalsarel.app.ui.map.bottom.input

import fr.zalsarel.core.internal.model.local.ChargePoint

internal class InputPlugsData(
    val stationId: String,
    val title: String,
    val plugs: List<ChargePoint>,
    val plug: ChargePoint?
) : InputData
