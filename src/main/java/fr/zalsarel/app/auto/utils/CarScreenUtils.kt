package fr.zalsarel.app.auto.utils

import androidx.car.app.CarContext
import androidx.car.app.constraints.ConstraintManager
import androidx.car.app.model.Distance
import androidx.car.app.versioning.CarAppApiLevels
import kotlin.math.roundToInt

/**
 * Rows a template may show for the content type (ConstraintManager.CONTENT_LIMIT_TYPE_*), as the
 * host tells it. Hosts below car API level 2 cannot be asked: they get 6, the least any host
 * allows.
 */
fun getContentLimit(carContext: CarContext, contentLimitType: Int): Int {
    return if (carContext.carAppApiLevel >= CarAppApiLevels.LEVEL_2) {
        carContext.getCarService(ConstraintManager::class.java).getContentLimit(contentLimitType)
    } else {
        6
    }
}

/**
 * A distance in metres as the car shows it, in the given Distance.UNIT_* or, when null, in the
 * unit its size calls for: whole metres under 1 km, km with one decimal under 10 km, then whole
 * km. For example 742.6 gives 743 m, 2345 gives 2.3 km and 12600 gives 13 km.
 */
fun roundValueToDistance(meters: Double, unit: Int?): Distance {
    val displayUnit = unit ?: when {
        meters < 1000 -> Distance.UNIT_METERS
        meters < 10000 -> Distance.UNIT_KILOMETERS_P1
        else -> Distance.UNIT_KILOMETERS
    }
    val value = when (displayUnit) {
        Distance.UNIT_KILOMETERS, Distance.UNIT_KILOMETERS_P1 -> meters / 1000
        Distance.UNIT_MILES, Distance.UNIT_MILES_P1 -> meters / 1609.344
        Distance.UNIT_FEET -> meters / 0.3048
        Distance.UNIT_YARDS -> meters / 0.9144
        else -> meters
    }
    // One decimal for the _P1 units, whole numbers for the others.
    val rounded = if (displayUnit == Distance.UNIT_KILOMETERS_P1 || displayUnit == Distance.UNIT_MILES_P1) {
        (value * 10).roundToInt() / 10.0
    } else {
        value.roundToInt().toDouble()
    }
    return Distance.create(rounded, displayUnit)
}
