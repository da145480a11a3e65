/*
 * Maps the "charge_points" meta list, one entry per plug with its duration, energy and power.
 */
package fr.zalsarel.core.internal.remote

import com.google.gson.annotations.SerializedName

data class MetaChargePoint(
  @SerializedName("charge_points")
  val chargePoints: List<ChargePoint>,
) {
  data class ChargePoint(
    val duration: Double,
    val energy: Double,
    val plug: String,
    val power: Double,
  ) {
    /**
     * Divides energy by duration, scales by 60 and keeps one decimal: energy 30 and duration 45
     * give "40.0". Formatting follows the default locale.
     */
    val powerAvg: String
      get() = "%.1f".format(energy / duration * 60)
  }
}
