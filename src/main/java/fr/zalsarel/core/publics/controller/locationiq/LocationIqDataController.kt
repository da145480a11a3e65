/*
 * Declares the LocationIQ place lookups, search and autocomplete, each returning either a list of
 * results or a LocationIQError inside CResult.
 */
package fr.zalsarel.core.publics.controller.locationiq

import fr.zalsarel.core.internal.remote.locationiq.response.SearchResultItem
import fr.zalsarel.core.utilities.CResult

interface LocationIqDataController {
    suspend fun search(
        query: String,
        locale: String,
    ): CResult<ArrayList<SearchResultItem>, LocationIQError>

    suspend fun autocomplete(
        query: String,
        locale: String,
    ): CResult<ArrayList<SearchResultItem>, LocationIQError>
}
