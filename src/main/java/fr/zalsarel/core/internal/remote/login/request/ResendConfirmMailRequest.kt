/*
 * Gson payload asking for the confirmation mail again. The type defaults to resend_confirm, and
 * only the email is sent under attributes.
 */
package fr.zalsarel.core.internal.remote.login.request

import com.google.gson.annotations.SerializedName

data class ResendConfirmMailRequest(
    @SerializedName("type")
    val type: String = "resend_confirm",
    @SerializedName("attributes")
    val attributes: Attributes
) {
    data class Attributes(
        @SerializedName("email")
        val email: String
    )
}
