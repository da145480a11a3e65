package fr.zalsarel.core.internal.model.local

import android.location.Location
import com.google.gson.annotations.SerializedName
import fr.zalsarel.core.common.models.MapBounds

class ChargeStation (
    val id: String,
    var goingElectricId: String?,
    var chargePriceId: String?,
    val type: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val country: String,
    val address: String,
    var freeParking: Boolean?,
    var freeCharging: Boolean?,
    val fault: ChargeStationFault?,
    val chargePoints: List<ChargePoint>,
    val company: ChargeCompany?,
    val url: String?,
    val dataAdapter: Type,
    var openingHours: OpeningHours?,
    var photos: List<Photo>
) {
	var distanceFromPos = 0.0

	enum class Type(val value: String) {
		/**
		 * Gson reads and writes these constants as the given strings.
		 */
		@SerializedName("chargeprice") ChargePrice("chargeprice"),
		@SerializedName("going_electric") GoingElectric("going_electric"),
		@SerializedName("open_charge_map") OpenChargeMap("open_charge_map")
	}

	data class Photo(
			val id: String
	)

	data class OpeningHours(
			val details: Map<String, String>?,
			val description: Boolean,
			val fullTime: Boolean
	)

	override fun toString(): String {
		return name
	}

	// Stations from different sources count as equal when close enough (120 m for fast chargers, else 50 m)
	override fun equals(other: Any?): Boolean {
		return when (other) {
            // A non-station is only equal by identity.
            !is ChargeStation -> super.equals(other)
            else -> if (this.dataAdapter != other.dataAdapter) {
                // distanceBetween writes the distance in metres into results[0].
                FloatArray(1).let {
                    Location.distanceBetween(other.latitude, other.longitude, this.latitude, this.longitude, it)
                    // The faster of the two stations picks the radius.
                    it[0] < if (this.maxPower >= 50 || other.maxPower >= 50) 120 else 50
                }
            } else this.id == other.id
        }
	}

	// Stations of two sources that equals matches share no field, so every station has the same hash
	override fun hashCode(): Int = 0

	val latLng: MapBounds.LatLng
		get() = MapBounds.LatLng(latitude, longitude)

	/**
	 * maxPower is 0.0 for an empty chargePoints list.
	 */
	val maxPower: Double
		get() = chargePoints.maxOfOrNull { point -> point.power } ?: 0.0

	/**
	 * A new Location is built on each read, with a fixed altitude of 100.0.
	 */
	val location: Location
		get() = Location("ChargeStation").let {
			it.latitude = latitude
			it.longitude = longitude
			it.altitude = 100.0
			it
		}
}
