package com.example.main.mobilephonedatarecoveryadvisor;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMethod {
    /**
     * Loads one ad into the frame. The container is shown once the ad has loaded; when the load
     * fails, it stays as the caller left it (hidden).
     */
    public static void ShowAds(Activity activity, FrameLayout frameLayout, LinearLayout container) {
        AdView adView = new AdView(activity);
        // MEDIUM_RECTANGLE is set before loadAd, since an AdView needs its size and unit id before
        // its first request.
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit));
        frameLayout.addView(adView);
        // The listener is attached before loadAd so the loaded callback reaches it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
