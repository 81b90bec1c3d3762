// Stand-in for the Huawei HMS Ads SDK (com.huawei.hms.ads), which no public registry serves: called members only.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;

/**
 * A banner view. The stand-in fills it with a blank view of the banner's size and reports the impression when the
 * banner comes on screen and a click when it is tapped.
 */
public class BannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adId;
    private BannerAdSize bannerAdSize = BannerAdSize.BANNER_SIZE_360_57;
    private AdListener adListener = new AdListener();
    private boolean loaded;
    private boolean impressed;

    public BannerView(Context context) {
        super(context);
        setOnClickListener(v -> adListener.onAdClicked());
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        this.bannerAdSize = bannerAdSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        handler.post(() -> {
            if (HwAds.noFill) {
                adListener.onAdFailed(AdParam.ERROR_CODE_NO_AD);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(new View(getContext()), new LayoutParams((int) (bannerAdSize.width * density),
                    (int) (bannerAdSize.height * density)));
            loaded = true;
            adListener.onAdLoaded();
            if (isAttachedToWindow()) {
                reportImpression();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            reportImpression();
        }
    }

    private void reportImpression() {
        if (!impressed) {
            impressed = true;
            adListener.onAdImpression();
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        loaded = false;
    }
}
