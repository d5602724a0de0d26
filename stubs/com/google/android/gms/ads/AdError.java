/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. There is no
 * ad network: every request is served a plain blank ad. Only what the app calls is here.
 */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
