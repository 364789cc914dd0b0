/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that this network can't reach):
 * the view that shows a native ad's cover; NativeAd paints it a plain colour once it loads.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    private MediaViewListener listener;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the listener but never calls it, so nothing plays here.
     */
    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }
}
