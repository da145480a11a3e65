// Stand-in for Google Maps (needs Google Play services): only the members this app and android-maps-utils / maps-ktx call.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, made by CameraUpdateFactory and applied by GoogleMap.moveCamera / animateCamera. */
public final class CameraUpdate {
    interface Move {
        /** The camera after the move, from the camera before it and the map view's size in pixels. */
        CameraPosition apply(CameraPosition from, int width, int height, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
