/*
 * Declares Retrofit suspend calls to the LocationIQ search and autocomplete endpoints, each
 * returning the raw Response around a list of SearchResultItem, so callers check the HTTP status
 * and body themselves.
 */
package fr.zalsarel.core.internal.remote.locationiq

import fr.zalsarel.core.internal.remote.locationiq.response.SearchResultItem

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface LocationIqService {

    /**
     * Callers must pass key, query and locale; the rest default to JSON output with address and
     * name details requested.
     */
    @GET("v1/search.php")
    suspend fun search(@Query("key") key: String,
                       @Query("q") query: String,
                       @Query("format") format: String = "json",
                       @Query("addressdetails") addressdetails: Int = 1,
                       @Query("accept-language") locale: String,
                       @Query("namedetails") namedetails: Int = 1): Response<ArrayList<SearchResultItem>>

    /**
     * Same parameters and defaults as search, sent to the autocomplete endpoint instead.
     */
    @GET("v1/autocomplete.php")
    suspend fun autocomplete(@Query("key") key: String,
                             @Query("q") query: String,
                             @Query("format") format: String = "json",
                             @Query("addressdetails") addressdetails: Int = 1,
                             @Query("accept-language") locale: String,
                             @Query("namedetails") namedetails: Int = 1): Response<ArrayList<SearchResultItem>>

}
