/*
 * Stand-in for the Google Mobile Ads interstitial (the ad SDK is not served here): the list screens
 * only name it as a type.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
}
