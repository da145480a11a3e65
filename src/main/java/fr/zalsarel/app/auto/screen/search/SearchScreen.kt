/*
 * Shows a car-app search screen that turns typed text into a list of tappable place rows. The host
 * calls onSearchTextChanged or onSearchSubmitted, and both route to doSearch. doSearch runs the
 * autocomplete request in a coroutine, stores the result list in searchResults and calls
 * invalidate(). The host then calls onGetTemplate, which rebuilds the rows from searchResults.
 * Tapping a row builds a Location from that result and passes it to the callback given to the
 * constructor.
 */
package fr.zalsarel.app.auto.screen.search

import android.location.Location

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import fr.zalsarel.app.R
import fr.zalsarel.app.auto.utils.Constants
import fr.zalsarel.core.auto.AutoDataController
import fr.zalsarel.core.common.interfaces.DisplayableError
import fr.zalsarel.core.internal.remote.locationiq.response.SearchResultItem
import fr.zalsarel.core.utilities.CResult

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.util.Locale

class SearchScreen(carContext: CarContext, val callback: LocationSearchCallback) : Screen(carContext),
    KoinComponent, DefaultLifecycleObserver, SearchTemplate.SearchCallback {

    init {
        // Registering itself as an observer makes this screen receive its own lifecycle events,
        // such as onCreate, through DefaultLifecycleObserver.
        lifecycle.addObserver(this)
    }

    /**
     * Koin resolves this lazily, on the first search of at least four characters.
     */
    private val autoDataController: AutoDataController by inject()

    private var mSearchLocation: Location? = null
    /**
     * Stays null until the first search; buildItemList shows the no-results message for null just
     * as for an empty list.
     */
    private var searchResults: List<SearchResultItem>? = null
    var mIsSearchComplete: Boolean = false

    /**
     * Holds the running autocomplete request so that the next keystroke can cancel it.
     */
    private var updateCoroutine: Job? = null

    override fun onCreate(owner: LifecycleOwner) {
        mSearchLocation = Constants.INITIAL_SEARCH_LOCATION
    }

    override fun onGetTemplate(): Template {

        // This runs again after every invalidate(), so the list always reflects the latest
        // searchResults.
        val searchTemplate = SearchTemplate.Builder(this)
            .setHeaderAction(Action.BACK)
            .setShowKeyboardByDefault(false)
            .setItemList(buildItemList())
            .build()
        return searchTemplate
    }

    override fun onSearchTextChanged(searchText: String) {
        doSearch(searchText)
    }

    override fun onSearchSubmitted(searchText: String) {
        // Submitting sets the flag and then runs the same search as typing does.
        mIsSearchComplete = true
        doSearch(searchText)
    }

    // Queries shorter than four characters clear the results instead of searching
    private fun doSearch(searchText: String){
        // Cancelling first means at most one request is active, so an older reply should not
        // overwrite the results for newer text.
        updateCoroutine?.cancel()
        // For example, "Par" clears the list without any request, while "Pari" starts an
        // autocomplete.
        if (searchText.length < 4) {
            searchResults = emptyList()
            invalidate()
        } else {
            // Because lifecycleScope is tied to this screen, the request is cancelled when the
            // screen is destroyed.
            updateCoroutine = lifecycleScope.launch {
                // The default locale's country code is passed along with the text; a Failure
                // becomes an empty list, so the user sees the no-results message rather than an
                // error.
                searchResults = when (val result = autoDataController.autocomplete(searchText, Locale.getDefault().country)) {
                    is CResult.Success -> result.value
                    is CResult.Failure -> emptyList()
                }
                // invalidate() makes the host call onGetTemplate again, which shows the new rows.
                invalidate()
            }
        }
    }

    private fun buildItemList(): ItemList {
        val builder = ItemList.Builder()
            // A null list and an empty list both fall through to withNoResults.
            searchResults?.let { results ->

                if (results.isNotEmpty()){

                    for (p in results) {
                        val rowBuilder = Row.Builder()
                        // A missing place or address falls back to a localized placeholder string.
                        rowBuilder.setTitle( (p.displayPlace ?: carContext.getString(R.string.unknown_place)) )
                        rowBuilder.addText( (p.displayAddress ?: carContext.getString(R.string.unknown_address)) )

                        builder.addItem(
                                rowBuilder
                                    .setOnClickListener {
                                        val location = Location("SearchScreen")
                                        location.latitude = p.lat.toDouble()
                                        location.longitude = p.lon.toDouble()

                                        // The title passed on is displayName, not the displayPlace
                                        // shown in the row.
                                        callback.onSelectLocation(LocationSearchItem(location = location, title = p.displayName))
                                    }

                                    .build()
                            )
                        }
                }else
                    withNoResults(builder)

            } ?: kotlin.run {
                    withNoResults(builder)
                }

        return builder.build()
    }

    private fun withResults(builder: ItemList.Builder, results: List<SearchResultItem>): ItemList.Builder {
        println("********** 333 : ${results.size}")

        for (p in results) {
            val rowBuilder = Row.Builder()
            rowBuilder.setTitle( (p.displayPlace ?: carContext.getString(R.string.unknown_place)) )
            rowBuilder.addText( (p.displayPlace ?: carContext.getString(R.string.unknown_address)) )

            builder.addItem(
                rowBuilder
                    .setOnClickListener {}
                    .build()
            )
        }
        return builder
    }

    private fun withNoResults(builder: ItemList.Builder): ItemList.Builder {
        // This message is what the template shows when the list has no items.
        return builder.setNoItemsMessage(carContext.getString(R.string.no_results))
    }

    private fun withError(builder: ItemList.Builder, error: DisplayableError): ItemList.Builder {
        return builder.setNoItemsMessage(error.errorMessage)
    }

    /**
     * The creator of the screen implements this to receive the place the user tapped.
     */
    interface LocationSearchCallback {
        fun onSelectLocation(searchLocation: LocationSearchItem)
    }
}
