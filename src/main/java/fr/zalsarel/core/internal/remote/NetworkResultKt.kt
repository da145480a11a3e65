/*
 * Turns Retrofit calls into NetworkResult values and checks whether a host accepts TCP
 * connections. handleApi sorts each response into success, parsed error body or bare status, and
 * parseErrorBody falls back to ErrorResponse.unknown. isHostAvailable tries a socket connect on
 * the IO dispatcher.
 */
package fr.zalsarel.core.internal.remote

import com.google.gson.Gson
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Throws only on cancellation: every other outcome, including thrown errors, comes back as a NetworkResult.
 */
internal suspend fun <T> handleApi(
  execute: suspend () -> Response<T>,
): NetworkResult<T> {
  return try {
    val response = execute()
    val body = response.body()
    val errorBody = response.errorBody()
    when {
      response.isSuccessful -> {
        // The cast is unchecked, so an empty 2xx body reaches Success as null.
        NetworkResult.Success(body as T)
      }
      // A non-2xx response with a body is parsed as ErrorResponse; one without a body falls
      // through to its code and message.
      !response.isSuccessful && errorBody != null -> {
        NetworkResult.ApiError(parseErrorBody(errorBody))
      }
      else -> NetworkResult.Error(response.code(), response.message())
    }
  } catch (e: HttpException) {
    println("[HANDLE API] ${e.stackTraceToString()}")
    NetworkResult.Error(e.code(), e.message())
  } catch (e: Throwable) {
    // Rethrown so coroutine cancellation propagates instead of becoming a failure result.
    if (e is CancellationException) throw e
    println("[HANDLE API] ${e.stackTraceToString()}")
    NetworkResult.Exception(e)
  }
}

private suspend fun isHostAvailable(host: String, port: Int, timeout: Int): Boolean = withContext(Dispatchers.IO) {
  try {
    Socket().use { socket ->
      val inetAddress = InetAddress.getByName(host)
      val socketAddress = InetSocketAddress(inetAddress, port)

      // Waits up to timeout milliseconds, and 0 waits without limit; an unknown host, refusal or
      // timeout throws IOException and yields false.
      socket.connect(socketAddress, timeout)

      true  // Successfully connected, return true
    }
  } catch (e: IOException) {
    println("[REACHABILITY] ${e.stackTraceToString()}")
    false
  }
}

private fun parseErrorBody(errorBody: ResponseBody): ErrorResponse =
  try {
    Gson().fromJson(errorBody.charStream(), ErrorResponse::class.java)
  } catch (e: Exception) {
    ErrorResponse.unknown
  }
