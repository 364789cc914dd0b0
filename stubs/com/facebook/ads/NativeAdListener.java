/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that this network can't reach):
 * what a NativeAd reports of its load.
 */
package com.facebook.ads;

public interface NativeAdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
