/*
 * Passes each search result item from the view model to the fragment's selectSearchItem, one call
 * per emission.
 */
package fr.zalsarel.app.ui.map

import fr.zalsarel.core.internal.remote.locationiq.response.SearchResultItem

import kotlinx.coroutines.flow.FlowCollector

class SearchResultItemCollector(private val fragment: FragmentMap) : FlowCollector<SearchResultItem> {
    override suspend fun emit(value: SearchResultItem) {
        fragment.selectSearchItem(value)
    }
}
