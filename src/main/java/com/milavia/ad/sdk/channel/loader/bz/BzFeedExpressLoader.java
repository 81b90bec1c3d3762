package com.milavia.ad.sdk.channel.loader.bz;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.milavia.ad.sdk.CustomInflater;
import com.milavia.ad.sdk.ExpressInflater;
import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.ad.sdk.FunAdSlot;
import com.milavia.ad.sdk.FunAdType;
import com.milavia.ad.sdk.FunNativeAd2;
import com.milavia.ad.sdk.channel.BzUiUtil;
import com.milavia.ad.sdk.channel.model.bz.BzNativeFeedAd;
import com.milavia.ad.sdk.internal.api.BaseNativeAd2;
import com.milavia.ad.sdk.internal.api.FunNativeAd2Bridger;
import com.milavia.ad.sdk.internal.api.FunNativeAdListenerHelper;
import com.milavia.ad.sdk.internal.api.ReporterPidLoader;
import com.milavia.ad.sdk.internal.api.config.Ssp;

import app.booster.core.StringDecoder;

public class BzFeedExpressLoader extends ReporterPidLoader<BzNativeFeedAd> {

    private final FunNativeAdListenerHelper<BzNativeFeedAd, NativeAdListener> mNativeHelper = new FunNativeAdListenerHelper<>(this);

    public BzFeedExpressLoader(Ssp.Pid pid) {
        super(FunAdType.obtainType(pid, FunAdType.AdType.NATIVE), pid);
    }

    @Override
    public void loadInternal(Context context, FunAdSlot adslot) {
        onLoadStart(adslot);
        float width = adslot.getExpressWidth();
        float height = adslot.getExpressHeight();
        if (width == 0 && height == 0) {
            if (FunAdSdk.isLogEnabled()) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            width = BzUiUtil.getScreenWidthDp(context);
            height = 0;
        }

        final NativeAd[] nativeAdHolder = new NativeAd[1];
        NativeAdListener nativeAdListener = new NativeAdListener() {

            private BzNativeFeedAd feedAd;

            @Override
            public void onAdFailed(int code) {
                onError(code, StringDecoder.decode(""));
            }

            @Override
            public void onAdLoaded(View view) {
                feedAd = new BzNativeFeedAd(nativeAdHolder[0], view);
                BzFeedExpressLoader.this.onAdLoaded(feedAd);
            }

            @Override
            public void onAdClosed(View view) {

            }

            @Override
            public void onAdClick() {
                mNativeHelper.onAdClick(feedAd);
            }

            @Override
            public void onAdShown() {
                mNativeHelper.onAdShow(feedAd);
            }

            @Override
            public void onAdClosed() {
                mNativeHelper.onAdClose(feedAd);
            }
        };
        nativeAdHolder[0] = new NativeAd(context.getApplicationContext(), mPid.pid, nativeAdListener, 5000L, 1);
        nativeAdHolder[0].loadAd(width, height);
    }

    @Override
    public void destroyInternal(BzNativeFeedAd ad) {
        if (ad != null) {
            mNativeHelper.destroy(ad);
            ad.nativeAd.destroy();
        }
    }

    @Override
    public FunNativeAd2 getNativeAdInternal2(Context context, String requestId, BzNativeFeedAd ad) {
        return new BaseNativeAd2<BzNativeFeedAd, View>(FunNativeAd2.NativeType.EXPRESS, ad,
                new FunNativeAd2Bridger<BzNativeFeedAd, View>(this) {
                    @Override
                    public View createExpressView(BzNativeFeedAd ad) {
                        return ad.nativeView;
                    }

                    @Override
                    public void showCustom(Activity activity, CustomInflater inflater, String requestId, BzNativeFeedAd ad,
                                           BaseNativeAd2<BzNativeFeedAd, View> ad2, FunAdInteractionListener listener) {

                    }

                    @Override
                    public void showExpress(Activity activity, ExpressInflater inflater, String requestId, BzNativeFeedAd ad,
                                            BaseNativeAd2<BzNativeFeedAd, View> ad2, FunAdInteractionListener listener) {
                        mNativeHelper.startShow(ad, requestId, mPid, null, listener);
                        inflater.inflate();
                    }
                });
    }

    @Override
    public boolean showInternal(Activity activity, ViewGroup container, String requestId, BzNativeFeedAd ad) {
        mNativeHelper.startShow(ad, requestId, mPid, null, null);
        View nativeView = ad.nativeView;
        if (nativeView == null) {
            onAdError(ad, 0, StringDecoder.decode(""));
            return false;
        }
        container.removeAllViews();
        container.addView(nativeView);
        return true;
    }
}
