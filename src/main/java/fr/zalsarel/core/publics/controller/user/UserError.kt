package fr.zalsarel.core.publics.controller.user

import fr.zalsarel.core.R
import fr.zalsarel.core.common.interfaces.BaseError
import fr.zalsarel.core.common.interfaces.DisplayableError
import fr.zalsarel.core.internal.remote.ErrorResponse

/**
 * Sealed class representing errors related to user data.
 *
 * This class extends [BaseError] and provides specialized error handling
 * for different scenarios.
 *
 * @property message A descriptive message for the error.
 * @property errorMessage The error message, or "Unknown error" if there is none.
 * @property backgroundColorId The resource ID for the background color associated with this error.
 */
sealed class UserError(
    message: String
) : BaseError(message), DisplayableError {

    /**
     * Error indicating that someone is not connected.
     *
     * @param message A descriptive message for the unauthenticated error.
     */
    class NotConnected(message: String) : UserError(message)

    /**
     * Error indicating that someone has not selected a vehicle.
     *
     * @param message A descriptive message for the missing vehicle error.
     */
    class NoVehicleSelected(message: String) : UserError(message)

    /**
     * Error indicating a bad request (HTTP-like error).
     *
     * @param message A descriptive message for the bad request error.
     */
    class BadRequest(message: String) : UserError(message)

    /**
     * Error indicating a forbidden request (HTTP-like error).
     *
     * @param message A descriptive message for the forbidden error.
     */
    class Forbidden(message: String) : UserError(message)

    /**
     * Error indicating that a requested resource was not found (HTTP-like error).
     *
     * @param message A descriptive message for the not found error.
     */
    class NotFound(message: String) : UserError(message)

    /**
     * Error indicating a version conflict (HTTP-like error).
     *
     * @param message A descriptive message for the version conflict error.
     */
    class VersionConflict(message: String) : UserError(message)

    /**
     * Error indicating a conflict with the provided user Id (HTTP-like error).
     *
     * @param message A descriptive message for the id conflict error.
     */
    class IdConflict(message: String) : UserError(message)

    /**
     * Error for any unknown or undefined error.
     *
     * @param message A descriptive message for the unknown error.
     */
    class Unknown(message: String) : UserError(message)

    /**
     * Error indicating that data from the server is absent.
     *
     * @param message A descriptive message for the no data error.
     */
    class NoData(message: String) : UserError(message)

    /**
     * Used when the message passed up the chain is null.
     */
    override val errorMessage: String
        get() = message ?: "Unknown error"

    /**
     * Every subclass shares these two colors; none overrides them.
     */
    override val backgroundColorId: Int
        get() = R.color.design_default_color_error

    override val foregroundColorId: Int
        get() = R.color.white

    /**
     * The operator invoke lets callers write UserError(errorResponse) as if it were a constructor.
     */
    companion object {
        /**
         * Factory method to create an instance of [UserError] based on the provided [ErrorResponse].
         *
         * @param errorResponse The error response containing the error details.
         * @return An instance of [UserError] corresponding to the error code.
         */
        internal operator fun invoke(errorResponse: ErrorResponse): UserError {
            // Only the first error's code is considered, and the code itself becomes the message,
            // e.g. "NOT_FOUND" gives NotFound("NOT_FOUND"). An unrecognised code gives Unknown
            // with that code. An empty error list or a null code gives Unknown("No error message
            // found"). NotConnected, NoVehicleSelected and NoData are never produced here.
            return errorResponse.errors.firstOrNull()?.code?.let { code ->
                when (code) {
                    "BAD_REQUEST" -> BadRequest(code)
                    "FORBIDDEN" -> Forbidden(code)
                    "NOT_FOUND" -> NotFound(code)
                    "VERSION_CONFLICT" -> VersionConflict(code)
                    "ID_CONFLICT" -> IdConflict(code)
                    else -> Unknown(code)
                }
            } ?: Unknown("No error message found")
        }
    }
}
