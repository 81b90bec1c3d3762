package app.booster.core;

import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.FunNativeAd2;

/**
 * A native ad taken for one feed slot, in the SDK's current form (FunNativeAd2) and, when the channel's ad also
 * offers it, the older self-rendered form (FunNativeAd).
 */
public class NativeAdWrapper {
    private final FunNativeAd2 nativeAd2;

    public NativeAdWrapper(FunNativeAd2 nativeAd2) {
        this.nativeAd2 = nativeAd2;
    }

    public FunNativeAd2 getNativeAd2() {
        return nativeAd2;
    }

    public FunNativeAd getNativeAd() {
        return nativeAd2 instanceof FunNativeAd ? (FunNativeAd) nativeAd2 : null;
    }
}
