package fr.zalsarel.core.internal.remote.login.request

import com.google.gson.annotations.SerializedName

/**
 * The default type asks v1/trigger_reset_password to send a reset mail to the address.
 */
data class TriggerResetPasswordRequest(
    @SerializedName("type")
    val type: String = "trigger_reset_password",
    @SerializedName("attributes")
    val attributes: Attributes
) {
    data class Attributes(
        @SerializedName("email")
        val email: String
    )
}
