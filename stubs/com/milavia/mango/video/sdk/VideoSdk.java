// Stand-in for the Mango short-video content SDK (not served by any registry): holds the app context,
// the ad switch and the start-ad rule that the app hands it; it has no image loader of its own.
package com.milavia.mango.video.sdk;

import android.content.Context;

import com.app.booster.app.BoostApplication;

public final class VideoSdk {
    private static final VideoSdk INSTANCE = new VideoSdk();

    private boolean adEnabled;
    private Object videoStartAdConfig;

    private VideoSdk() {
    }

    public static VideoSdk getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return BoostApplication.getInstance();
    }

    public void setAdEnable(Boolean enabled) {
        adEnabled = Boolean.TRUE.equals(enabled);
    }

    public void setVideoStartAdConfig(Object config) {
        videoStartAdConfig = config;
    }

    public IImageLoader getImageLoader() {
        return null;
    }
}
