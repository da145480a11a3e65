// Stand-in for Google Mobile Ads (no ad server here): only the members this app calls.
package com.google.ads.mediation.admob;

/** Names the AdMob network for AdRequest.Builder.addNetworkExtrasBundle. */
public final class AdMobAdapter {
}
