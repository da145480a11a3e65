// Stand-in for Play services location (needs Google Play services): only the members this app calls.
package com.google.android.gms.location;

import android.location.Location;
import java.util.Collections;
import java.util.List;

/** The fixes of one update, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(Collections.unmodifiableList(locations));
    }

    public List<Location> getLocations() {
        return locations;
    }
}
