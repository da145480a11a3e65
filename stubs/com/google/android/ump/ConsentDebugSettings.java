// Stand-in for the User Messaging Platform (no consent server here): only the members this app calls.
package com.google.android.ump;

import android.content.Context;

/** Debug settings for the consent server; there is none here, so they change nothing. */
public class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addTestDeviceHashedId(String hashedDeviceId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
