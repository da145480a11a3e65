// Stand-in for the User Messaging Platform (no consent server here): only the members this app calls.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Consent is not required here: an info update answers NOT_REQUIRED, after which ads may be
 * requested, and no consent form is ever shown. The status is kept in the app's preferences, as
 * the real library keeps it across starts.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StoredConsent(context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE));
    }

    /** No form is required: the listener hears of no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    private static final class StoredConsent implements ConsentInformation {
        private static final String STATUS = "consent_status";
        private final SharedPreferences preferences;

        StoredConsent(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> {
                preferences.edit().putInt(STATUS, ConsentStatus.NOT_REQUIRED).apply();
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public int getConsentStatus() {
            return preferences.getInt(STATUS, ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }
    }
}
