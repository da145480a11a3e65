/*
 * Gson payload for email and password sign-in. The type defaults to email_authentication, and the
 * credentials sit in a nested attributes object.
 */
package fr.zalsarel.core.internal.remote.login.request

import com.google.gson.annotations.SerializedName

data class AuthenticateRequest(
    @SerializedName("type")
    val type: String = "email_authentication",
    @SerializedName("attributes")
    val attributes: Attributes
) {
    data class Attributes(
        @SerializedName("email")
        val email: String,
        @SerializedName("password")
        val password: String,
    )
}
