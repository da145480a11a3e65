package fr.zalsarel.core.internal.remote.user

import fr.zalsarel.core.internal.remote.ChargePriceRequest
import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.user.request.UserSettingsRequest
import fr.zalsarel.core.internal.remote.user.response.UserSettingsResponse
import java.util.Locale
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The user service that defines the API requests for the user endpoints
 */
internal interface UserService {

    /**
     * The request used to obtain the user settings
     *
     * @param userId The user id
     */
    @HTTP(
        method = "GET",
        path = "v1/users/{userId}/settings",
        hasBody = false
    )
    /**
     * Default arguments are evaluated on each call, so Accept-Language follows the device locale
     * at that moment, e.g. "fr". Because the return type is Response, non-2xx statuses come back
     * in it instead of being thrown.
     */
    suspend fun getSettings(
        @Path("userId") userId: String,
        @Header("Authorization") token: String,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
        @Header("Accept-Language") language: String = Locale.getDefault().language
    ): Response<ChargePriceResponse<UserSettingsResponse, Void, UserSettingsResponse.Meta>>

    /**
     * The request used to update the user settings
     *
     * @param userId The user id
     * @param userSettingsRequest The user settings request
     * @param apiKey The api key to use to authenticate
     */
    @HTTP(
        method = "PUT",
        path = "v1/users/{userId}/settings",
        hasBody = true
    )
    suspend fun updateSettings(
        @Path("userId") userId: String,
        @Header("Authorization") token: String,
        @Body userSettingsRequest: ChargePriceRequest<UserSettingsRequest>,
        @Header("Api-Key") apiKey: String = "YOUR_API_KEY",
        @Header("Accept-Language") language: String = Locale.getDefault().language
    ): Response<ChargePriceResponse<UserSettingsResponse, Void, UserSettingsResponse.Meta>>

}
