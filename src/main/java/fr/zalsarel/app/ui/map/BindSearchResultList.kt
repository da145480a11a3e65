/*
 * Suspends while passing each searchResult list to a SearchResultListCollector for this fragment.
 */
package fr.zalsarel.app.ui.map

suspend fun FragmentMap.bindSearchResultList() {
    viewModel.searchResult.collect(SearchResultListCollector(this))
}
