/*
 * Maps a meta block that holds the disabled_going_electric_countries string list.
 */
package fr.zalsarel.core.internal.remote

import com.google.gson.annotations.SerializedName

data class MetaChargeStation(
  @SerializedName("disabled_going_electric_countries")
  val disabledGoingElectricCountries: List<String>,
)
