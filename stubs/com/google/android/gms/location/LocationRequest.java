// Stand-in for Play services location (needs Google Play services): only the members this app calls.
package com.google.android.gms.location;

/**
 * How often updates are wanted. Only the fastest rate is kept, which the host's providers are asked
 * for; the priority is not: every fix here comes from those providers.
 */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;

    private final long minUpdateIntervalMillis;

    private LocationRequest(long minUpdateIntervalMillis) {
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
    }

    /** The fastest rate updates come at; unless set, the interval. */
    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }

    public static final class Builder {
        private final long intervalMillis;
        private long minUpdateIntervalMillis = -1;

        public Builder(int priority, long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(minUpdateIntervalMillis < 0 ? intervalMillis : minUpdateIntervalMillis);
        }
    }
}
