/*
 * Stand-in for Google Mobile Ads (AdMob, an ad service that no registry here serves): a banner
 * view whose loadAd answers later on the main thread, as the SDK does, with no fill, unless a
 * test's own call to setTestFill has given the banner's text: then the banner shows it at its
 * size.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {

    private static String testFill;

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** Only for tests: the next loads fill with a banner showing this text; null clears it. */
    public static void setTestFill(String bannerText) {
        testFill = bannerText;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored, and neither the ad unit ID nor the size is checked, unlike the SDK,
     * which throws IllegalStateException when either is unset; a null listener fails here, while
     * the SDK loads without one.
     */
    public void loadAd(AdRequest request) {
        final String fill = testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill == null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    return;
                }
                float density = getResources().getDisplayMetrics().density;
                setMinWidth((int) (adSize.getWidth() * density));
                setMinHeight((int) (adSize.getHeight() * density));
                setText(fill);
                adListener.onAdLoaded();
            }
        });
    }
}
