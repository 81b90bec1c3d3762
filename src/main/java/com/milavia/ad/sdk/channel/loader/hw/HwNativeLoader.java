package com.milavia.ad.sdk.channel.loader.hw;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.milavia.ad.sdk.CustomInflater;
import com.milavia.ad.sdk.ExpressInflater;
import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.ad.sdk.FunAdSlot;
import com.milavia.ad.sdk.FunAdType;
import com.milavia.ad.sdk.FunNativeAd2;
import com.milavia.ad.sdk.channel.model.hw.FunNativeAdHw;
import com.milavia.ad.sdk.channel.model.hw.HwCustomInflater;
import com.milavia.ad.sdk.channel.model.hw.HwNativeViewFactory;
import com.milavia.ad.sdk.channel.ripper.HwNativeRipper;
import com.milavia.ad.sdk.internal.api.BaseNativeAd2;
import com.milavia.ad.sdk.internal.api.FunNativeAd2Bridger;
import com.milavia.ad.sdk.internal.api.FunNativeAdListenerHelper;
import com.milavia.ad.sdk.internal.api.ReporterPidLoader;
import com.milavia.ad.sdk.internal.api.config.Ssp;
import com.milavia.ad.sdk.internal.api.ripper.AdRipper;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;

import java.util.HashMap;

import app.booster.core.StringDecoder;

public class HwNativeLoader extends ReporterPidLoader<NativeAd> {
    private final HashMap<NativeAd, NativeView> mAdViewMap = new HashMap<>();
    private final FunNativeAdListenerHelper<NativeAd, AdListener> mNativeHelper = new FunNativeAdListenerHelper<>(this);

    public HwNativeLoader(Ssp.Pid pid) {
        super(FunAdType.obtainType(pid, FunAdType.AdType.NATIVE), pid);
    }

    @Override
    public AdRipper createAdRipper(Ssp.Pid pid) {
        return new HwNativeRipper(pid);
    }

    @Override
    public void loadInternal(Context context, FunAdSlot adslot) {
        onLoadStart(adslot);
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context.getApplicationContext(), mPid.pid);
        final NativeAd[] nativeAdHolder = new NativeAd[1];
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                if (nativeAdHolder[0] != null) {
                    HwNativeLoader.this.onAdLoaded(nativeAdHolder[0]);
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                onError(errorCode, StringDecoder.decode(""));
            }

            @Override
            public void onAdImpression() {
                mNativeHelper.onAdShow(nativeAdHolder[0]);
            }

            @Override
            public void onAdClosed() {
                mNativeHelper.onAdClose(nativeAdHolder[0]);
            }

            @Override
            public void onAdClicked() {
                mNativeHelper.onAdClick(nativeAdHolder[0]);
            }
        };
        builder.setNativeAdLoadedListener(nativeAd -> nativeAdHolder[0] = nativeAd)
                .setAdListener(adListener);

        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setStartMuted(!FunAdSdk.getFunAdConfig().isVideoSoundEnable).build();
        NativeAdConfiguration config = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .setVideoConfiguration(videoConfiguration)
                .setRequestMultiImages(true)
                .build();
        builder.setNativeAdOptions(config);

        AdParam adParam = new AdParam.Builder().build();
        builder.build().loadAd(adParam);
    }

    @Override
    public void destroyInternal(NativeAd ad) {
        NativeView nativeView = mAdViewMap.remove(ad);
        if (nativeView != null) {
            RelativeLayout mediaView = nativeView.getMediaView();
            if (mediaView != null && mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            nativeView.removeAllViews();
            if (nativeView.getParent() != null) {
                ((ViewGroup) nativeView.getParent()).removeView(nativeView);
            }
            nativeView.destroy();
        }
        if (ad != null) {
            mNativeHelper.destroy(ad);
            ad.destroy();
        }
    }

    @Override
    public FunNativeAd2 getNativeAdInternal2(Context context, String requestId, NativeAd ad) {
        FunNativeAdHw funNativeAdHw = new FunNativeAdHw(context, ad);
        return new BaseNativeAd2<NativeAd, View>(FunNativeAd2.NativeType.BOTH, ad, funNativeAdHw,
                new FunNativeAd2Bridger<NativeAd, View>(this) {
                    @Override
                    public View createExpressView(NativeAd ad) {
                        return createNativeView(ad, context.getApplicationContext());
                    }

                    @Override
                    public void showCustom(Activity activity, CustomInflater inflater, String requestId, NativeAd ad,
                                           BaseNativeAd2<NativeAd, View> ad2, FunAdInteractionListener listener) {
                        mNativeHelper.startShow(ad, requestId, mPid, null, listener);
                        if (!(inflater instanceof HwCustomInflater)) {
                            if (FunAdSdk.isLogEnabled()) {
                                throw new RuntimeException(StringDecoder.decode(""));
                            }
                            onAdError(ad, StringDecoder.decode(""));
                            return;
                        }
                        NativeView nativeView = ((HwCustomInflater)inflater).inflate();
                        if (nativeView == null) {
                            onAdError(ad, StringDecoder.decode(""));
                            return;
                        }
                        nativeView.setNativeAd(ad);
                        mAdViewMap.put(ad, nativeView);
                    }

                    @Override
                    public void showExpress(Activity activity, ExpressInflater inflater, String requestId, NativeAd ad, BaseNativeAd2<NativeAd, View> ad2, FunAdInteractionListener listener) {
                        mNativeHelper.startShow(ad, requestId, mPid, null, listener);
                        inflater.inflate();
                    }
                });
    }

    private NativeView createNativeView(NativeAd nativeAd, Context context) {
        NativeView nativeView = null;
        int creativeType = nativeAd.getCreativeType();
        LogPrinter.d(StringDecoder.decode(""), creativeType);
        switch (creativeType) {
            case 2:
            case 102:
                nativeView = HwNativeViewFactory.createImageOnlyAdView(nativeAd, context);
                break;
            case 3:
            case 6:
                nativeView = HwNativeViewFactory.createMediumAdView(nativeAd, context);
                break;
            case 7:
            case 107:
                nativeView = HwNativeViewFactory.createSmallImageAdView(nativeAd, context);
                break;
            case 8:
            case 108:
                nativeView = HwNativeViewFactory.createThreeImagesAdView(nativeAd, context);
                break;
            case 103:
            case 106:
                nativeView = HwNativeViewFactory.createAppDownloadButtonAdView(nativeAd, context);
                break;
        }
        if (nativeView != null) {
            mAdViewMap.put(nativeAd, nativeView);
        }
        return nativeView;
    }

    @Override
    public boolean showInternal(Activity activity, ViewGroup container, String requestId, NativeAd ad) {
        mNativeHelper.startShow(ad, requestId, mPid, null, null);
        RelativeLayout nativeView = createNativeView(ad, activity.getApplicationContext());
        if (nativeView == null) {
            onAdError(ad, StringDecoder.decode(""));
            return false;
        }
        if (nativeView.getParent() != null) {
            ((ViewGroup) nativeView.getParent()).removeView(nativeView);
        }
        container.addView(nativeView);
        return true;
    }
}
