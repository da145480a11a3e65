/*
 * Runs the account and session operations of the login flow, turning each LoginService call
 * wrapped by handleApi into a CResult. Sign-in and token refresh write the returned access and
 * refresh tokens into SecurePreferences and record the current time in InMemoryStorage under
 * InMemoryStorageLastTokenRefresh, which getLastTokenUpdateDate reads back. The stored access
 * token is shared state: getConnectionState judges it with JwtHelper, deleteAccount sends it as a
 * Bearer header, and logout clears it along with the refresh token and some settings. Network
 * outcomes map the same way in every call: Success becomes Success(Unit), ApiError becomes an
 * error built from its payload, and anything else becomes an Unknown failure.
 */
package fr.zalsarel.core.publics.controller.login

import fr.zalsarel.core.internal.module.helpers.jwt.JwtHelper
import fr.zalsarel.core.internal.persistence.memory.InMemoryStorage
import fr.zalsarel.core.internal.persistence.memory.values.InMemoryStorageLastTokenRefresh
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import fr.zalsarel.core.internal.remote.ChargePriceRequest
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.internal.remote.login.LoginService
import fr.zalsarel.core.internal.remote.login.request.AuthenticateRequest
import fr.zalsarel.core.internal.remote.login.request.CreateAccountRequest
import fr.zalsarel.core.internal.remote.login.request.RefreshTokenRequest
import fr.zalsarel.core.internal.remote.login.request.ResendConfirmMailRequest
import fr.zalsarel.core.internal.remote.login.request.TriggerResetPasswordRequest
import fr.zalsarel.core.publics.controller.user.UserError
import fr.zalsarel.core.utilities.CResult
import java.util.Date
import java.util.Locale

internal class LoginDataControllerImpl(
    private val loginService: LoginService,
    private val inMemoryStorageService: InMemoryStorage,
    private val securePreferencesUtils: SecurePreferences,
    private val jwtHelper: JwtHelper
) : LoginDataController {

    override suspend fun authenticate(
        email: String,
        password: String
    ): CResult<Unit, LoginError> {

        // handleApi runs the request and returns a NetworkResult. The credentials are wrapped in a
        // ChargePriceRequest envelope with data and attributes, the same nesting every request
        // here uses.
        val result = handleApi {
            loginService.authenticate(
                authenticateRequest = ChargePriceRequest(
                    data = AuthenticateRequest(
                        attributes = AuthenticateRequest.Attributes(
                            email = email,
                            password = password
                        )
                    )
                ),
            )
        }

        return when (result) {
            is NetworkResult.Success -> {
                // Each token is read through a null-safe chain, so a success response missing its
                // body or attributes stores null. A null access token then makes
                // getConnectionState report Disconnected.
                securePreferencesUtils.accessToken = result.data?.data?.attributes?.accessToken
                securePreferencesUtils.refreshToken = result.data?.data?.attributes?.refreshToken
                // This timestamp is written here and in refreshToken, and only on success after
                // both tokens are stored. The date from getLastTokenUpdateDate therefore marks the
                // last successful sign-in or refresh made through this class.
                inMemoryStorageService.save(
                    value = InMemoryStorageLastTokenRefresh.RefreshTokenValues(
                        checkDate = Date()
                    ),
                    keyValue = InMemoryStorageLastTokenRefresh
                )
                CResult.Success(Unit)
            }

            is NetworkResult.ApiError -> CResult.Failure(
                LoginError(result.error)
            )

            else -> CResult.Failure(
                LoginError.Unknown("Unknown error")
            )
        }
    }

    override suspend fun refreshToken(): CResult<Unit, LoginError> {

        val refreshToken: String? = securePreferencesUtils.refreshToken

        // Only a null refresh token is rejected, returning NotLogged before any network call.
        // Because logout sets the token to null, a refresh after logout ends here.
        if (refreshToken == null) {
            return CResult.Failure(
                LoginError.NotLogged("User not logged")
            )
        }

        val result = handleApi {
            loginService.refreshToken(
                refreshTokenRequest = ChargePriceRequest(
                    data = RefreshTokenRequest(
                        attributes = RefreshTokenRequest.Attributes(
                            refreshToken = refreshToken
                        )
                    )
                ),
            )
        }

        return when (result) {
            is NetworkResult.Success -> {
                securePreferencesUtils.accessToken = result.data?.data?.attributes?.accessToken
                // The stored refresh token is replaced by the one in the response. A response
                // without one stores null, so the next refreshToken call fails with NotLogged.
                securePreferencesUtils.refreshToken = result.data?.data?.attributes?.refreshToken
                inMemoryStorageService.save(
                    value = InMemoryStorageLastTokenRefresh.RefreshTokenValues(
                        checkDate = Date()
                    ),
                    keyValue = InMemoryStorageLastTokenRefresh
                )
                CResult.Success(Unit)
            }

            is NetworkResult.ApiError -> CResult.Failure(
                LoginError(result.error)
            )

            else -> CResult.Failure(
                LoginError.Unknown("Unknown error")
            )
        }
    }

    override suspend fun getLastTokenUpdateDate(): Date {
        // The cast expects a RefreshTokenValues entry, which in this class only authenticate and
        // refreshToken save. One of them must have succeeded before this is called.
        return (inMemoryStorageService.get(
            keyValue = InMemoryStorageLastTokenRefresh
        ) as InMemoryStorageLastTokenRefresh.RefreshTokenValues).checkDate
    }

    override suspend fun resendConfirmEmail(
        email: String
    ): CResult<Unit, LoginError> {
        val result = handleApi {
            loginService.resendConfirmEmail(
                resendConfirmMailRequest = ChargePriceRequest(
                    data = ResendConfirmMailRequest(
                        attributes = ResendConfirmMailRequest.Attributes(
                            email = email
                        )
                    )
                ),
            )
        }

        // Unlike sign-in, a success here, in triggerResetPassword and in createAccount changes no
        // stored state, and the response body is ignored.
        return when (result) {
            is NetworkResult.Success -> {
                CResult.Success(Unit)
            }

            is NetworkResult.ApiError -> CResult.Failure(
                LoginError(result.error)
            )

            else -> CResult.Failure(
                LoginError.Unknown("Unknown error")
            )
        }
    }

    override suspend fun triggerResetPassword(
        email: String
    ): CResult<Unit, LoginError> {
        val result = handleApi {
            loginService.triggerResetPassword(
                resetPasswordRequest = ChargePriceRequest(
                    data = TriggerResetPasswordRequest(
                        attributes = TriggerResetPasswordRequest.Attributes(
                            email = email
                        )
                    )
                ),
            )
        }

        return when (result) {
            is NetworkResult.Success -> {
                CResult.Success(Unit)
            }

            is NetworkResult.ApiError -> CResult.Failure(
                LoginError(result.error)
            )

            else -> CResult.Failure(
                LoginError.Unknown("Unknown error")
            )
        }
    }

    override suspend fun createAccount(
        email: String,
        password: String,
        username: String
    ): CResult<Unit, LoginError> {
        val result = handleApi {
            // The language sent is the device default locale's language code, for example "fr"
            // under a French locale.
            loginService.createAccount(
                createAccountRequest = ChargePriceRequest(
                    data = CreateAccountRequest(
                        attributes = CreateAccountRequest.Attributes(
                            email = email,
                            password = password,
                            username = username,
                            language = Locale.getDefault().language
                        )
                    )
                ),
            )
        }

        return when (result) {
            is NetworkResult.Success -> {
                CResult.Success(Unit)
            }

            is NetworkResult.ApiError -> CResult.Failure(
                LoginError(result.error)
            )

            else -> CResult.Failure(
                LoginError.Unknown("Unknown error")
            )
        }
    }

    override suspend fun deleteAccount(
        userId: String?
    ): CResult<Unit, UserError> {

        val token = securePreferencesUtils.accessToken

        // A missing user id and a missing access token both give NotConnected without a request.
        // The token is not checked for expiry here, so an expired one is still sent.
        if (userId == null || token == null) {
            return CResult.Failure(
                UserError.NotConnected("User not connected")
            )
        }

        val result = handleApi {
            // The header is the stored token with a "Bearer " prefix, so token abc is sent as
            // "Bearer abc". Errors from this call map to UserError rather than LoginError.
            loginService.delete(
                userId = userId,
                token = "Bearer $token"
            )
        }

        return when (result) {
            is NetworkResult.Success -> {
                CResult.Success(Unit)
            }

            is NetworkResult.ApiError -> CResult.Failure(
                UserError(result.error)
            )

            else -> CResult.Failure(
                UserError.Unknown("Unknown error")
            )
        }
    }

    override suspend fun logout(): CResult<Unit, LoginError> {
        // Logout only changes local storage and sends no request, so it always returns Success.
        // Clearing the access token makes getConnectionState return Disconnected, and clearing the
        // refresh token makes refreshToken fail with NotLogged.
        securePreferencesUtils.accessToken = null
        securePreferencesUtils.refreshToken = null
        // Reset the selected vehicle to the default one
        securePreferencesUtils.settingsSelectedVehicle =
            "7de25a64-e9fa-484f-bf99-d02b02cfb17d"
        // The company and product settings are reset to empty lists, so nothing chosen in the
        // previous session carries over.
        securePreferencesUtils.settingsCompanies = emptyList()
        securePreferencesUtils.settingsProducts = emptyList()

        return CResult.Success(Unit)
    }

    override suspend fun getConnectionState(): LoginDataController.State {

        val token = securePreferencesUtils.accessToken

        // The checks run in order. A null, empty or whitespace-only token is Disconnected before
        // JwtHelper sees it, so isJwtExpired only receives non-blank text. A non-blank token is
        // Expired if JwtHelper says so, and Connected otherwise.
        return when {
            token.isNullOrBlank() -> LoginDataController.State.Disconnected
            jwtHelper.isJwtExpired(jwt = token) -> LoginDataController.State.Expired
            else -> LoginDataController.State.Connected
        }

    }
}
