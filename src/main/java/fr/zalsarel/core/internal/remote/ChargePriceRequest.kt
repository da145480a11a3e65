/*
 * Wraps a request payload under a single top-level "data" JSON key.
 */
package fr.zalsarel.core.internal.remote

import com.google.gson.annotations.SerializedName

data class ChargePriceRequest<T>(
  @SerializedName("data")
  val data: T,
)
