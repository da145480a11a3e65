/*
 * Pairs a human-readable title with the map location chosen in search.
 */
package fr.zalsarel.app.auto.screen.search

import android.location.Location

data class LocationSearchItem(val title: String, val location: Location)
