/*
 * Retrofit contract for fetching ad banners: one GET on v1/advertisements, filtered by country,
 * whose body is read as an array of CustomAdResponse wrapped in ChargePriceResponse.
 */
package fr.zalsarel.core.internal.remote.ads

import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.ads.data.CustomAdResponse
import java.util.Locale
import retrofit2.Response
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Query

internal interface AdsService {

    /**
     * Both header defaults are evaluated on each call, so Accept-Language follows the current
     * default locale's language code.
     */
    @HTTP(method = "GET", path = "v1/advertisements", hasBody = false)
    suspend fun getAds(
        @Header("Api-Key") apiKey: String = "YOUR_ADS_API_KEY",
        @Header("Accept-Language") language: String = Locale.getDefault().language,
        @Query("filter[country]") country: String,
        @Query("exclusive_ad_provider") exclusiveAdProvider: Boolean
    ): Response<ChargePriceResponse<Array<CustomAdResponse>, Void, Void>>
}
