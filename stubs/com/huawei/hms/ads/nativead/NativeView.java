// Stand-in for the Huawei HMS Ads SDK (com.huawei.hms.ads), which no public registry serves: called members only.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The view a native ad is laid out in: once given its ad, it reports the impression when it comes on screen and a
 * click when it is tapped.
 */
public class NativeView extends RelativeLayout {
    private NativeAd nativeAd;
    private RelativeLayout mediaView;

    public NativeView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (nativeAd != null) {
                nativeAd.recordClick();
            }
        });
    }

    public void setMediaView(RelativeLayout mediaView) {
        this.mediaView = mediaView;
    }

    public RelativeLayout getMediaView() {
        return mediaView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (isAttachedToWindow()) {
            nativeAd.recordImpression();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) {
            nativeAd.recordImpression();
        }
    }

    public void destroy() {
        nativeAd = null;
        mediaView = null;
    }
}
