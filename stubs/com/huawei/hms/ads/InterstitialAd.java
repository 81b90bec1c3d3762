// Stand-in for the Huawei HMS Ads SDK (com.huawei.hms.ads), which no public registry serves: called members only.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. The stand-in loads a plain item; showing it opens and, as if the user closed it at once,
 * closes it.
 */
public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adId;
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        handler.post(() -> {
            if (HwAds.noFill) {
                adListener.onAdFailed(AdParam.ERROR_CODE_NO_AD);
            } else {
                loaded = true;
                adListener.onAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            adListener.onAdOpened();
            adListener.onAdImpression();
            adListener.onAdClosed();
        });
    }
}
