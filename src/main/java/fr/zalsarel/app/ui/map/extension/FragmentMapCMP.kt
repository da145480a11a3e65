/*
 * Runs the ad consent flow through Google's User Messaging Platform before ads are set up.
 * setupCMP must run first, because it stores the request parameters and consent information on the
 * fragment that requestCMP uses. requestCMP asks for a consent status update at most once per
 * fragment. On success, ads start if they can already be requested; otherwise the consent form is
 * shown when one is available. Ads then start from the dismiss callback, if consent allows them.
 */
package fr.zalsarel.app.ui.map.extension

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import fr.zalsarel.app.ui.map.FragmentMap

/**
 * Failures are only logged, so no form is shown and ads are not set up.
 */
private fun FragmentMap.getConsentFailure(): ConsentInformation.OnConsentInfoUpdateFailureListener =
    ConsentInformation.OnConsentInfoUpdateFailureListener { formError ->
        Log.d(
            "CRO",
            String.format(
                "Consent informations update failure %s: %s",
                formError.errorCode,
                formError.message
            )
        )
    }

private fun FragmentMap.getConsentSuccess(): ConsentInformation.OnConsentInfoUpdateSuccessListener =
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
        Log.d("CRO", "Consent informations update success")
        // Only the first true branch runs, so the form is skipped whenever ads can already be
        // requested.
        when {
            consentInformation.canRequestAds() -> {
                Log.d("CRO", "Consent informations update, Can show ads")
                context?.let { setupAds(it) }
            }

            consentInformation.isConsentFormAvailable -> {
                // With no attached activity, neither the form nor the ads are set up.
                if (activity != null) {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        activity!!,
                        getConsentDismiss()
                    )
                }
            }
        }
    }

private fun FragmentMap.getConsentDismiss(): ConsentForm.OnConsentFormDismissedListener =
    ConsentForm.OnConsentFormDismissedListener {
        // A non-null argument is the form error; null means the form closed normally.
        if (it != null) {
            Log.d(
                "CRO",
                String.format(
                    "Consent gathering failed, Can't show ads %s: %s",
                    it.errorCode,
                    it.message
                )
            )
        } else if (consentInformation.canRequestAds()) {
            Log.d("CRO", "Consent gathered, Can show ads")
            context?.let { context -> setupAds(context) }
        }
    }

fun FragmentMap.setupCMP(context: Context) {
    Log.d("CRO", "Setup CMP")
    val debugSettings = ConsentDebugSettings.Builder(context)
        .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
        .build()
    params = ConsentRequestParameters.Builder().build()
    consentInformation = UserMessagingPlatform.getConsentInformation(context)
}

fun FragmentMap.requestCMP(activity: Activity) {
    // The flag is set before the request, so later calls return early even if this request fails.
    if (CMPWasPresented) {
        return
    } else {
        Log.d("CRO", "Request CMP informations")
        CMPWasPresented = true
    }
    consentInformation.requestConsentInfoUpdate(
        activity,
        params,
        getConsentSuccess(),
        getConsentFailure()
    )
}
