// Stand-in for Google Maps (needs Google Play services): only the members this app and android-maps-utils / maps-ktx call.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
