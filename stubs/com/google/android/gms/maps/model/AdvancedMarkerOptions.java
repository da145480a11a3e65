// Stand-in for Google Maps (needs Google Play services): only the members this app and android-maps-utils / maps-ktx call.
package com.google.android.gms.maps.model;

/**
 * Options of an advanced marker. This app makes none; android-maps-utils' MarkerManager passes
 * them where MarkerOptions go, so the class must exist (its bytecode is verified against it).
 */
public class AdvancedMarkerOptions extends MarkerOptions {
}
