/*
 * Gson payload sent to v1/authenticate in place of email credentials. The type defaults to
 * refresh_token_authentication, and the token is serialized as refresh_token.
 */
package fr.zalsarel.core.internal.remote.login.request

import com.google.gson.annotations.SerializedName

internal data class RefreshTokenRequest(
    @SerializedName("type")
    val type: String = "refresh_token_authentication",
    @SerializedName("attributes")
    val attributes: Attributes,
) {
    data class Attributes(
        @SerializedName("refresh_token")
        val refreshToken: String,
    )
}
