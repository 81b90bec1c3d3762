// Stand-in for the Huawei HMS Ads SDK (com.huawei.hms.ads), which no public registry serves: called members only.
package com.huawei.hms.ads;

/**
 * Ad events; each one is ignored unless overridden.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }
}
