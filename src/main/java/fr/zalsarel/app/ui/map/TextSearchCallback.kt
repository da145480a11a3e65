package fr.zalsarel.app.ui.map

/**
 * Searches the typed place; FragmentMap debounces the calls.
 */
class TextSearchCallback(private val viewModel: FragmentMapViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.onSearchPlace(query)
    }
}
