/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. There is no
 * ad network: every request is served a plain blank ad. Only what the app calls is here.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
