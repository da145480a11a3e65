/*
 * Defines the login failure types, each shown with the default error background and white text,
 * and builds one from a server ErrorResponse by matching its first error message against known
 * codes.
 */
package fr.zalsarel.core.publics.controller.login

import fr.zalsarel.core.R
import fr.zalsarel.core.common.interfaces.BaseError
import fr.zalsarel.core.common.interfaces.DisplayableError
import fr.zalsarel.core.internal.remote.ErrorResponse

sealed class LoginError(message: String): BaseError(message), DisplayableError {
	override val errorMessage: String
		get() = message ?: "Unknown error"

	override val backgroundColorId: Int
		get() = R.color.design_default_color_error

	override val foregroundColorId: Int
		get() = R.color.white
	class NotLogged(message: String) : LoginError(message)
	class PrivacyNotAccepted(message: String) : LoginError(message)
	class Unconfirmed(message: String) : LoginError(message)
	class Unauthorized(message: String) : LoginError(message)
	class BadRequest(message: String) : LoginError(message)
	class Unknown(message: String) : LoginError(message)

	companion object {
		/**
		 * Only the first error is read: email_unconfirmed gives Unconfirmed and any unmatched text
		 * gives Unknown carrying that text; NotLogged and PrivacyNotAccepted never come from here.
		 */
		internal operator fun invoke(errorResponse: ErrorResponse): LoginError {
			val message = errorResponse.errors.firstOrNull()?.message
			
			return if (message != null) {
				when (message) {
					"Unauthorized" -> Unauthorized(message)
					"email_unconfirmed" -> Unconfirmed(message)
					"bad_request" -> BadRequest(message)
					else -> Unknown(message)
				}
			} else {
				// Reached when errors is empty or its first message is null.
				Unknown("Unknown error")
			}
		}
	}
}
