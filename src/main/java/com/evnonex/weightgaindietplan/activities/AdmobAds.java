/*
 * Keeps the activity, container and ad unit id given at construction. Each refreshAd call builds a
 * new banner view, and the listener it attaches is the only code that changes the container.
 */
package com.evnonex.weightgaindietplan.activities;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob fallback for a diet page's ad container, used when the Facebook native ad fails.
 */
public class AdmobAds {

    private final Activity activity;
    private final LinearLayout container;
    private final String adUnitId;

    public AdmobAds(Activity activity, LinearLayout container, String adUnitId) {
        this.activity = activity;
        this.container = container;
        this.adUnitId = adUnitId;
    }

    /**
     * Requests a banner for the ad unit; once one loads it takes the place of whatever the
     * container held.
     */
    public void refreshAd() {
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Emptying first keeps the banner as the container's only child; a banner that
                // never loads leaves the old content in place.
                container.removeAllViews();
                container.addView(adView);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
