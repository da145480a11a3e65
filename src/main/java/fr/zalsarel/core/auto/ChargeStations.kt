/*
 * Queries two station sources concurrently around a coordinate and radius, then merges both
 * results through processResponse. Both run as children of one coroutineScope, so it returns only
 * when both finish, and either failing cancels the other.
 */
package fr.zalsarel.core.auto

import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.publics.controller.chargeprice.MergeStationsResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun AutoDataControllerImpl.fetchChargeStations(
    radius: Int,
    longitude: Double,
    latitude: Double,
    maxResult: Int
): List<ChargeStation> = coroutineScope {
    println("*** RADIUS : $radius")
    val chargepriceDeferred = async {
        chargeStationsResult(longitude, latitude, radius, maxResult)
    }

    val geDeferred = async {
        handleApi {
            // Takes radius, latitude, longitude, unlike the other call's longitude, latitude,
            // radius order.
            geResult(
                radius,
                latitude,
                longitude
            )
        }
    }
    val chargepriceResult = chargepriceDeferred.await()
    val geResult = geDeferred.await()

    processResponse(MergeStationsResult(chargepriceResult, geResult))
}
