package com.milavia.ad.sdk.channel.model.hw;

import com.huawei.hms.ads.nativead.NativeView;
import com.milavia.ad.sdk.CustomInflater;

/**
 * The app's own layout of a Huawei native ad: it must be built in a NativeView, which the loader binds to the ad.
 */
public abstract class HwCustomInflater implements CustomInflater {
    @Override
    public abstract NativeView inflate();
}
