/*
 * Contract for checking a JWT's expiry and reading one string claim from it.
 */
package fr.zalsarel.core.internal.module.helpers.jwt

interface JwtHelper {
    fun isJwtExpired(jwt: String): Boolean
    fun getValue(jwt: String, key: String): String?
}
