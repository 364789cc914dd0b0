/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that this network can't reach):
 * a native ad's cover size and the roles its views are tagged with.
 */
package com.facebook.ads;

import android.view.View;

public abstract class NativeAdBase {

    /**
     * Holds only a size, without the URL that the SDK's Image gives.
     */
    public static class Image {
        private final int width;
        private final int height;

        public Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            view.setTag(tag);
        }
    }
}
