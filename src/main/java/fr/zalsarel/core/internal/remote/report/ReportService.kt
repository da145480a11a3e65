/*
 * Declares a Retrofit interface whose suspend functions each send one kind of user feedback as a
 * POST to v1/user_feedback. The body is wrapped in ChargePriceRequest, and the Api-Key and
 * Accept-Language headers go with it. Replies come back as Response<Void>, so callers read only
 * the status.
 */
package fr.zalsarel.core.internal.remote.report

import fr.zalsarel.core.internal.remote.ChargePriceRequest
import fr.zalsarel.core.internal.remote.report.request.MissingPriceRequest
import fr.zalsarel.core.internal.remote.report.request.MissingStationRequest
import fr.zalsarel.core.internal.remote.report.request.MissingVehicleRequest
import fr.zalsarel.core.internal.remote.report.request.WrongPriceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import java.util.Locale

interface ReportService {
    /**
     * Non-2xx replies don't throw here; Retrofit returns them in the Response, so callers must
     * check isSuccessful. Language defaults to the device locale when the call is made, e.g. "fr".
     */
    @HTTP(method = "POST", path = "v1/user_feedback", hasBody = true)
    suspend fun reportMissingStation(
        @Body request: ChargePriceRequest<MissingStationRequest>,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
    ): Response<Void>

    /**
     * Same endpoint as reportMissingStation, so the server can tell reports apart only by the
     * body.
     */
    @HTTP(method = "POST", path = "v1/user_feedback", hasBody = true)
    suspend fun reportMissingPrice(
        @Body request: ChargePriceRequest<MissingPriceRequest>,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
    ): Response<Void>

    /**
     * Same endpoint, headers and status-only result as the others.
     */
    @HTTP(method = "POST", path = "v1/user_feedback", hasBody = true)
    suspend fun reportWrongPrice(
        @Body request: ChargePriceRequest<WrongPriceRequest>,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
    ): Response<Void>

    /**
     * Same endpoint, headers and status-only result as the others.
     */
    @HTTP(method = "POST", path = "v1/user_feedback", hasBody = true)
    suspend fun reportMissingVehicle(
        @Body request: ChargePriceRequest<MissingVehicleRequest>,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
    ): Response<Void>
}
