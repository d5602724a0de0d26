/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. There is no
 * ad network: every request is served a plain blank ad. Only what the app calls is here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A banner. A load ends, later on the main looper, in a solid box with the word "Ad". */
public class AdView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (adSize.width * density));
        setMinHeight((int) (adSize.height * density));
    }

    /** No network is asked, so the unit id is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads even with no ad size or unit id set, unlike the library, which throws.
     */
    public void loadAd(AdRequest adRequest) {
        handler.post(() -> {
            setText("Ad");
            setGravity(Gravity.CENTER);
            setTextColor(0xFF263238);
            setBackgroundColor(0xFFB0BEC5);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** A blank ad has no refresh to pause. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
