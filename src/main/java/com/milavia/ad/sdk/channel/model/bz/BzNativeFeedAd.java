package com.milavia.ad.sdk.channel.model.bz;

import android.view.View;

import com.beizi.fusion.NativeAd;

/**
 * A loaded BeiZi native express ad with the ready view it handed over.
 */
public class BzNativeFeedAd {
    public final NativeAd nativeAd;
    public final View nativeView;

    public BzNativeFeedAd(NativeAd nativeAd, View nativeView) {
        this.nativeAd = nativeAd;
        this.nativeView = nativeView;
    }
}
