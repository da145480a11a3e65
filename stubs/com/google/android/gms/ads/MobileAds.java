// Stand-in for Google Mobile Ads (no ad server here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** Nothing to start: there is no ad server here, and every load answers no fill. */
    public static void initialize(Context context) {
    }
}
