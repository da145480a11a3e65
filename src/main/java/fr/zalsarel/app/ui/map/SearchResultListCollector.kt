/*
 * Hands each list of search results from the view model to the fragment's processSearchResult, one
 * call per emitted list.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.core.internal.remote.locationiq.response.SearchResultItem

import kotlinx.coroutines.flow.FlowCollector

class SearchResultListCollector(private val fragment: FragmentMap) : FlowCollector<ArrayList<SearchResultItem>> {
    override suspend fun emit(value: ArrayList<SearchResultItem>) {
        fragment.processSearchResult(value)
    }
}
