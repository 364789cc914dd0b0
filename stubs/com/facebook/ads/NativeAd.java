/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that this network can't reach):
 * loadAd answers later on the main thread, as the SDK does, with onError and no fill, unless a
 * test's own call to setTestFill has given the ad to load.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends NativeAdBase implements Ad {

    private static String[] testFill;
    private static Image testCover;

    private NativeAdListener listener;
    private String advertiserName, bodyText, callToAction;
    private Image coverImage;
    private final List<View> registeredViews = new ArrayList<>();

    /**
     * Ignores both arguments, so no placement is ever requested.
     */
    public NativeAd(Context context, String placementId) {
    }

    /** Only for tests: the next loads fill with this ad; a null advertiser name clears the fill. */
    public static void setTestFill(String advertiserName, String bodyText, String callToAction,
                                   int coverWidth, int coverHeight) {
        testFill = advertiserName == null ? null
                : new String[]{advertiserName, bodyText, callToAction};
        testCover = new Image(coverWidth, coverHeight);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers from the static test fill read at this call, not from a server. It posts to the main
     * looper, so the answer waits until that looper runs.
     */
    public void loadAd() {
        final String[] fill = testFill;
        final Image cover = testCover;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill == null) {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                    return;
                }
                advertiserName = fill[0];
                bodyText = fill[1];
                callToAction = fill[2];
                coverImage = cover;
                listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public Image getAdCoverImage() {
        return coverImage;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return bodyText;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public boolean hasCallToAction() {
        return callToAction != null && !callToAction.isEmpty();
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, ImageView adIcon,
                                           List<View> clickableViews) {
        // Paints fixed colours where the SDK shows the ad's images.
        mediaView.setBackgroundColor(Color.rgb(0x42, 0x85, 0xF4));
        adIcon.setBackgroundColor(Color.rgb(0xF4, 0xB4, 0x00));
        registeredViews.addAll(clickableViews);
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        for (View view : registeredViews) {
            view.setOnTouchListener(touchListener);
        }
    }

    public void unregisterView() {
        setOnTouchListener(null);
        registeredViews.clear();
    }

    /** Drops the registered views and the listener; a load still on its way then reports nothing. */
    public void destroy() {
        unregisterView();
        listener = null;
    }
}
