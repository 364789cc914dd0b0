/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that this network can't reach):
 * what a MediaView reports of its video.
 */
package com.facebook.ads;

public interface MediaViewListener {

    void onComplete(MediaView mediaView);

    void onPause(MediaView mediaView);

    void onPlay(MediaView mediaView);

    void onVolumeChange(MediaView mediaView, float volume);

    void onEnterFullscreen(MediaView mediaView);

    void onExitFullscreen(MediaView mediaView);

    void onFullscreenBackground(MediaView mediaView);

    void onFullscreenForeground(MediaView mediaView);
}
