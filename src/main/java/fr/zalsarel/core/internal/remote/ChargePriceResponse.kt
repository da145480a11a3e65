/*
 * Holds a JSON response envelope: an optional errors list plus data, included and meta parts, each
 * with its own type.
 */
package fr.zalsarel.core.internal.remote

import com.google.gson.annotations.SerializedName

internal data class ChargePriceResponse<T, W, X>(
  @SerializedName("errors")
  val errors: List<ErrorResponse.Error>?,
  @SerializedName("data")
  val data: T,
  @SerializedName("included")
  val included: W,
  @SerializedName("meta")
  val meta: X,
  var internalGoal: Int = 0,
)
