/*
 * Suspends while passing each searchResultItem value to a SearchResultItemCollector for this
 * fragment.
 */
package fr.zalsarel.app.ui.map

suspend fun FragmentMap.bindSearchResultItem() {
    viewModel.searchResultItem.collect(SearchResultItemCollector(this))
}
