/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that this network can't reach):
 * the AdChoices mark beside a native ad, here a plain label.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {

    /**
     * Ignores both arguments and shows only a text label.
     */
    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
