// Stand-in for the User Messaging Platform (no consent server here): only the members this app calls.
package com.google.android.ump;

/** A consent form; none is ever available here. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** formError: null when consent gathering ended without error. */
        void onConsentFormDismissed(FormError formError);
    }
}
