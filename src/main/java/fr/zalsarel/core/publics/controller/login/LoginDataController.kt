/*
 * Declares the suspend operations for signing in, refreshing the session token and managing the
 * account; most return a CResult carrying a LoginError on failure, while account deletion carries
 * a UserError.
 */
package fr.zalsarel.core.publics.controller.login

import fr.zalsarel.core.publics.controller.user.UserError
import fr.zalsarel.core.utilities.CResult
import java.util.Date

interface LoginDataController {
	/**
	 * Session status returned by getConnectionState.
	 */
	enum class State {
		Disconnected,
		Connected,
		Expired,
	}

	suspend fun getConnectionState(): State
	suspend fun getLastTokenUpdateDate(): Date
	suspend fun authenticate(email: String, password: String): CResult<Unit, LoginError>
	suspend fun refreshToken(): CResult<Unit, LoginError>
	suspend fun logout(): CResult<Unit, LoginError>
	suspend fun createAccount(email: String, password: String, username: String) : CResult<Unit, LoginError>
	suspend fun resendConfirmEmail(email: String) : CResult<Unit, LoginError>
	suspend fun deleteAccount(userId: String?): CResult<Unit, UserError>
	suspend fun triggerResetPassword(email: String) : CResult<Unit, LoginError>
}
