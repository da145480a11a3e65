package fr.zalsarel.core.internal.remote.login.response

import com.google.gson.annotations.SerializedName

/**
 * The data object of a successful v1/authenticate reply, for a sign-in and for a token refresh.
 */
data class AuthenticateResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("attributes")
    val attributes: Attributes
) {
    data class Attributes(
        @SerializedName("access_token")
        val accessToken: String?,
        @SerializedName("refresh_token")
        val refreshToken: String?,
    )
}
