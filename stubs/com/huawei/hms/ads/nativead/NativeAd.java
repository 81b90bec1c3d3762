// Stand-in for the Huawei HMS Ads SDK (com.huawei.hms.ads), which no public registry serves: called members only.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;

/**
 * A loaded native ad. The stand-in's item is a large-image ad with placeholder texts and no image url (a blank
 * image).
 */
public class NativeAd {
    /** Creative type of a large image with title and description. */
    public static final int CREATIVE_TYPE_LARGE_IMAGE = 3;

    private final AdListener adListener;
    private final String title;
    private final String description;
    private boolean impressed;
    private boolean destroyed;

    NativeAd(AdListener adListener, String title, String description) {
        this.adListener = adListener;
        this.title = title;
        this.description = description;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public int getCreativeType() {
        return CREATIVE_TYPE_LARGE_IMAGE;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    void recordImpression() {
        if (!impressed && !destroyed) {
            impressed = true;
            adListener.onAdImpression();
        }
    }

    void recordClick() {
        if (!destroyed) {
            adListener.onAdClicked();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
