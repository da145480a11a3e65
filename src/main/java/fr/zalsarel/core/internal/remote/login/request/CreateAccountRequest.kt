/*
 * Gson payload for creating an account, typed user by default. The email, password, username and
 * language are nested under attributes, and all four are required with no defaults.
 */
package fr.zalsarel.core.internal.remote.login.request

import com.google.gson.annotations.SerializedName

data class CreateAccountRequest(
    @SerializedName("type")
    val type: String = "user",
    @SerializedName("attributes")
    val attributes: Attributes
) {
    data class Attributes(
        @SerializedName("email")
        val email: String,
        @SerializedName("password")
        val password: String,
        @SerializedName("username")
        val username: String,
        @SerializedName("language")
        val language: String
    )
}
