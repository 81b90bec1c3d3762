package com.milavia.ad.sdk.channel.model.hw;

import android.content.Context;
import android.view.View;

import com.huawei.hms.ads.nativead.NativeAd;
import com.milavia.ad.sdk.ChannelNativeAds;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.FunNativeInfo;

import java.util.Collections;
import java.util.List;

/**
 * The texts and images of a Huawei native ad, for the app's own (custom) layout.
 */
public class FunNativeAdHw implements FunNativeInfo {
    private final NativeAd nativeAd;

    public FunNativeAdHw(Context context, NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public String getTitle() {
        return nativeAd.getTitle();
    }

    @Override
    public String getDescription() {
        return nativeAd.getDescription();
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public View getVideoView() {
        return null;
    }

    @Override
    public ChannelNativeAds getChannelNativeAds() {
        return null;
    }

    /** A Huawei native ad opens its landing page when tapped. */
    @Override
    public FunNativeAd.InteractionType getInteractionType() {
        return FunNativeAd.InteractionType.TYPE_BROWSE;
    }
}
