/*
 * Holds the outcomes of a Chargeprice station query and a GoingElectric charge point query side by
 * side.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.MetaChargeStation
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.goingelectric.data.ChargePointsResult
import fr.zalsarel.core.internal.remote.other.data.ChargingStation
import fr.zalsarel.core.internal.remote.other.data.Included

/**
 * Each result is kept as its own NetworkResult, so one source can fail while the other succeeds.
 */
internal data class MergeStationsResult(
    val chargepriceResult: NetworkResult<ChargePriceResponse<List<ChargingStation>, List<Included>, MetaChargeStation>>,
    val goingElectricResult: NetworkResult<ChargePointsResult>
)
