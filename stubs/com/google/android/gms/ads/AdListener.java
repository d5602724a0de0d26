/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. There is no
 * ad network: every request is served a plain blank ad. Only what the app calls is here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
