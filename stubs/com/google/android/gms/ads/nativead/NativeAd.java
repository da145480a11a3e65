// Stand-in for Google Mobile Ads (no ad server here): only the members this app calls.
package com.google.android.gms.ads.nativead;

/** A loaded native ad: its texts. None is ever loaded here (no fill). */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
