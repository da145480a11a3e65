/*
 * Implements the LocationIQ lookups by calling LocationIqService inside handleApi and turning the
 * NetworkResult into a CResult. Both methods share the same mapping: success with data, success
 * without data, API error, and every other outcome.
 */
package fr.zalsarel.core.publics.controller.locationiq

import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.internal.remote.locationiq.LocationIqService
import fr.zalsarel.core.internal.remote.locationiq.response.SearchResultItem
import fr.zalsarel.core.utilities.CResult

internal class LocationIqDataControllerImpl(
    private val locationIqService: LocationIqService,
) : LocationIqDataController {

    override suspend fun search(query: String, locale: String): CResult<ArrayList<SearchResultItem>, LocationIQError> {
        // Any NetworkResult other than Success or ApiError falls to the else branch and becomes
        // LocationIQError.Unknown.
        return when (val result = handleApi {
            locationIqService.search(
                key = "YOUR_LOCATIONIQ_API_KEY",
                query = query,
                locale = locale,
            )
        }) {
            is NetworkResult.Success -> {
                // A null body on success becomes NoData, so callers never receive a Success
                // holding null, while an empty list is non-null and still returns Success.
                result.data?.let {
                    CResult.Success(it)
                } ?: CResult.Failure(LocationIQError.NoData("No data found"))
            }

            is NetworkResult.ApiError -> CResult.Failure(LocationIQError.BadRequest("Unknown error"))
            else -> CResult.Failure(LocationIQError.Unknown("Unknown error"))
        }
    }

    override suspend fun autocomplete(
        query: String,
        locale: String
    ): CResult<ArrayList<SearchResultItem>, LocationIQError> {
        // The result is mapped exactly as in search.
        return when (val result = handleApi {
            locationIqService.autocomplete(key = "YOUR_LOCATIONIQ_API_KEY", query = query, locale = locale)
        }) {
            is NetworkResult.Success -> {
                result.data?.let {
                    CResult.Success(it)
                } ?: CResult.Failure(LocationIQError.NoData("No data found"))
            }

            is NetworkResult.ApiError -> CResult.Failure(LocationIQError.BadRequest("Unknown error"))
            else -> CResult.Failure(LocationIQError.Unknown("Unknown error"))
        }
    }
}
