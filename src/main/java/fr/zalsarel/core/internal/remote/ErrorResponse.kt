/*
 * Maps a JSON error body to a list of errors, where status is the only field that is never
 * nullable.
 */
package fr.zalsarel.core.internal.remote

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
  @SerializedName("errors")
  val errors: List<Error>,
) {
  data class Error(
    @SerializedName("status")
    val status: String,
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
  )

  companion object {
    /**
     * Has no errors; parseErrorBody returns it when Gson cannot read an error body.
     */
    val unknown: ErrorResponse = ErrorResponse(emptyList())
  }
}
