// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk.internal.api;

import android.app.Activity;
import android.view.View;

import com.milavia.ad.sdk.CustomInflater;
import com.milavia.ad.sdk.ExpressInflater;
import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.FunNativeAd2;
import com.milavia.ad.sdk.FunNativeAdInflater;
import com.milavia.ad.sdk.FunNativeInfo;

/**
 * A native ad of a channel (ad A, express view V) as the app sees it: its info, its express view, and show, which
 * the bridger carries out according to the inflater.
 */
public class BaseNativeAd2<A, V> implements FunNativeAd2 {
    private final NativeType nativeType;
    private final A ad;
    private final FunNativeInfo nativeInfo;
    private final FunNativeAd2Bridger<A, V> bridger;
    private View expressView;

    public BaseNativeAd2(NativeType nativeType, A ad, FunNativeAd2Bridger<A, V> bridger) {
        this(nativeType, ad, null, bridger);
    }

    public BaseNativeAd2(NativeType nativeType, A ad, FunNativeInfo nativeInfo, FunNativeAd2Bridger<A, V> bridger) {
        this.nativeType = nativeType;
        this.ad = ad;
        this.nativeInfo = nativeInfo;
        this.bridger = bridger;
    }

    @Override
    public FunNativeInfo getNativeInfo() {
        return nativeInfo;
    }

    @Override
    public NativeType getNativeType() {
        return nativeType;
    }

    @Override
    public View getExpressView() {
        if (expressView == null && nativeType != NativeType.NATIVE) {
            expressView = (View) bridger.createExpressView(ad);
        }
        return expressView;
    }

    @Override
    public void show(Activity activity, FunNativeAdInflater inflater, String sid, FunAdInteractionListener listener) {
        if (inflater instanceof ExpressInflater) {
            bridger.showExpress(activity, (ExpressInflater) inflater, sid, ad, this, listener);
        } else if (inflater instanceof CustomInflater) {
            bridger.showCustom(activity, (CustomInflater) inflater, sid, ad, this, listener);
        } else if (listener != null) {
            listener.onAdError(sid);
        }
    }
}
