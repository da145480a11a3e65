/*
 * Declares the Retrofit endpoints for sign-in, sign-up, resending the confirmation mail, password
 * reset, account deletion and token refresh. Every method except delete takes its payload wrapped
 * in ChargePriceRequest. Every method sends Api-Key and Accept-Language headers with default
 * values. The language default is read from the device locale on each call, because Kotlin
 * evaluates default arguments at call time. Each method returns a Retrofit Response, so
 * non-success status codes come back in it rather than as exceptions.
 */
package fr.zalsarel.core.internal.remote.login

import fr.zalsarel.core.internal.remote.ChargePriceRequest
import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.login.request.AuthenticateRequest
import fr.zalsarel.core.internal.remote.login.request.CreateAccountRequest
import fr.zalsarel.core.internal.remote.login.request.RefreshTokenRequest
import fr.zalsarel.core.internal.remote.login.request.ResendConfirmMailRequest
import fr.zalsarel.core.internal.remote.login.request.TriggerResetPasswordRequest
import fr.zalsarel.core.internal.remote.login.response.AuthenticateResponse
import java.util.Locale
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Retrofit builds the implementation of this interface at runtime from the annotations. Because
 * the interface is internal, only this module can call these endpoints.
 */
internal interface LoginService {

    /**
     * The success body is an AuthenticateResponse. The two other type arguments of
     * ChargePriceResponse are Void.
     */
    @HTTP(path = "v1/authenticate", method = "POST", hasBody = true)
    suspend fun authenticate(
        @Body authenticateRequest: ChargePriceRequest<AuthenticateRequest>,
        @Header("Api-Key") apiKey: String = "API_KEY_PLACEHOLDER",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
    ): Response<ChargePriceResponse<AuthenticateResponse, Void, Void>>

    /**
     * Response<Void> carries no body; callers act on the status code alone.
     */
    @HTTP(path = "v1/users", method = "POST", hasBody = true)
    suspend fun createAccount(
        @Body createAccountRequest: ChargePriceRequest<CreateAccountRequest>,
        @Header("Api-Key") apiKey: String = "API_KEY_PLACEHOLDER",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
    ): Response<Void>

    /**
     * Sends a resend_confirm payload. As with createAccount, only the status code is returned.
     */
    @HTTP(path = "v1/resend_confirm_email", method = "POST", hasBody = true)
    suspend fun resendConfirmEmail(
        @Body resendConfirmMailRequest: ChargePriceRequest<ResendConfirmMailRequest>,
        @Header("Api-Key") apiKey: String = "API_KEY_PLACEHOLDER",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
    ): Response<Void>

    /**
     * Starts a password reset and reads no body back, so callers act on the status alone.
     */
    @HTTP(path = "v1/trigger_reset_password", method = "POST", hasBody = true)
    suspend fun triggerResetPassword(
        @Body resetPasswordRequest: ChargePriceRequest<TriggerResetPasswordRequest>,
        @Header("Api-Key") apiKey: String = "API_KEY_PLACEHOLDER",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
    ): Response<Void>

    /**
     * Sends no payload. The userId is inserted into the path segment, and the caller must supply
     * the Authorization header value.
     */
    @HTTP(path = "v1/users/{userId}", method = "DELETE", hasBody = true)
    suspend fun delete(
        @Path("userId") userId: String,
        @Header("Authorization") token: String,
        @Header("Api-Key") apiKey: String = "API_KEY_PLACEHOLDER",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
    ): Response<Void>

    /**
     * Uses the same path and response type as authenticate. Only the body differs: its type field
     * is refresh_token_authentication, set by RefreshTokenRequest.
     */
    @HTTP(path = "v1/authenticate", method = "POST", hasBody = true)
    suspend fun refreshToken(
        @Body refreshTokenRequest: ChargePriceRequest<RefreshTokenRequest>,
        @Header("Api-Key") apiKey: String = "API_KEY_PLACEHOLDER",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
    ): Response<ChargePriceResponse<AuthenticateResponse, Void, Void>>
}
