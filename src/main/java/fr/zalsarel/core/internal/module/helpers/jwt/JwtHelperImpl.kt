package fr.zalsarel.core.internal.module.helpers.jwt

import com.auth0.android.jwt.JWT

class JwtHelperImpl : JwtHelper {
    // Leeway of one hour, in seconds
    override fun isJwtExpired(jwt: String) = JWT(jwt).isExpired(3600L)

    /**
     * Each call parses the token again; a malformed token throws here.
     */
    override fun getValue(jwt: String, key: String): String? = JWT(jwt).getClaim(key).asString()
}
