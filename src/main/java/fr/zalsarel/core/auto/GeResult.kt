package fr.zalsarel.core.auto

import fr.zalsarel.core.internal.remote.goingelectric.data.ChargePointsResult
import retrofit2.Response

/**
 * Integer division truncates the radius, e.g. 2500 gives 2; anything under 1000 gives 1.
 */
internal suspend fun AutoDataControllerImpl.geResult(mapRadius: Int, latitude: Double, longitude: Double): Response<ChargePointsResult> = goingElectricService.getChargePoints(
                "YOUR_GOINGELECTRIC_API_KEY",
                latitude,
                longitude,
                (mapRadius / 1000).coerceAtLeast(1),
                mapFilterPower.toFloat(),
                null,
                null,
                if (mapFilterFreeCharge) true else null,
                if (mapFilterOpen) true else null

            )
