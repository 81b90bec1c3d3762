// Stand-in for the Huawei HMS Ads SDK (com.huawei.hms.ads), which no public registry serves: called members only.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoConfiguration;

/**
 * Options of a native ad request.
 */
public class NativeAdConfiguration {
    /**
     * The stub's NativeAdLoader stores this configuration but never reads it, so these options do
     * not change the loaded item, unlike in the SDK.
     */
    public final int choicesPosition;
    public final VideoConfiguration videoConfiguration;
    public final boolean requestMultiImages;

    private NativeAdConfiguration(Builder builder) {
        this.choicesPosition = builder.choicesPosition;
        this.videoConfiguration = builder.videoConfiguration;
        this.requestMultiImages = builder.requestMultiImages;
    }

    public static class Builder {
        private int choicesPosition;
        private VideoConfiguration videoConfiguration;
        private boolean requestMultiImages;

        public Builder setChoicesPosition(int choicesPosition) {
            this.choicesPosition = choicesPosition;
            return this;
        }

        public Builder setVideoConfiguration(VideoConfiguration videoConfiguration) {
            this.videoConfiguration = videoConfiguration;
            return this;
        }

        public Builder setRequestMultiImages(boolean requestMultiImages) {
            this.requestMultiImages = requestMultiImages;
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration(this);
        }
    }
}
