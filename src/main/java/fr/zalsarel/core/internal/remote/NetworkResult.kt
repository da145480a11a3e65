/*
 * Models a network call's outcome as success with data, parsed API error, bare HTTP status error,
 * or thrown exception.
 */
package fr.zalsarel.core.internal.remote

sealed class NetworkResult<T> {

  /**
   * Only Success counts as successful.
   */
  val isSuccessful inline get() = this is Success

  class Success<T>(val data: T) : NetworkResult<T>()
  class ApiError<T>(val error: ErrorResponse) : NetworkResult<T>()
  class Error<T>(
    val code: Int,
    val message: String?,
  ) : NetworkResult<T>()

  class Exception<T>(val e: Throwable) : NetworkResult<T>()
}
