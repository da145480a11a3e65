package fr.zalsarel.app.auto.utils

import android.location.Location

/**
 * Constants of the car screens.
 */
object Constants {

    /**
     * Where a search starts before anything is picked: the same place (Montpellier) the home
     * screen falls back to without a location.
     */
    val INITIAL_SEARCH_LOCATION: Location
        get() = Location("Constants").apply {
            latitude = 43.610769
            longitude = 3.876716
        }
}
