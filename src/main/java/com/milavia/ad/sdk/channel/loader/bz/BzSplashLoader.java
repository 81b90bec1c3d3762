package com.milavia.ad.sdk.channel.loader.bz;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.ad.sdk.FunAdSlot;
import com.milavia.ad.sdk.FunAdType;
import com.milavia.ad.sdk.channel.BzUiUtil;
import com.milavia.ad.sdk.internal.api.ReporterPidLoader;
import com.milavia.ad.sdk.internal.api.config.Ssp;

import app.booster.core.StringDecoder;

public class BzSplashLoader extends ReporterPidLoader<SplashAd> {
    public BzSplashLoader(Ssp.Pid pid) {
        super(FunAdType.obtainType(pid, FunAdType.AdType.SPLASH), pid, false);
    }

    @Override
    public void loadInternal(Context context, FunAdSlot adslot) {
        onLoadStart(adslot);
        // Splash ads need an Activity context
        if (!(context instanceof Activity)) {
            onError(0, StringDecoder.decode(""));
            return;
        }
        int width = adslot.getExpressWidth();
        int height = adslot.getExpressHeight();
        if (width == 0 && height == 0) {
            if (FunAdSdk.isLogEnabled()) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            width = (int) BzUiUtil.getScreenWidthDp(context);
            height = (int) BzUiUtil.getScreenHeightDp(context);
        }

        final SplashAd[] splashAdHolder = new SplashAd[1];
        AdListener adListener = new AdListener() {

            private boolean isShown;
            private boolean isClicked;

            @Override
            public void onAdLoaded() {
                BzSplashLoader.this.onAdLoaded(splashAdHolder[0]);
            }

            @Override
            public void onAdShown() {
                onAdShow(splashAdHolder[0], isShown);
                isShown = true;
            }

            @Override
            public void onAdClicked() {
                BzSplashLoader.this.onAdClicked(splashAdHolder[0], isClicked);
                isClicked = true;
            }

            @Override
            public void onAdTick(long l) {

            }

            @Override
            public void onAdFailedToLoad(int code) {
                onError(code, StringDecoder.decode(""));
            }

            @Override
            public void onAdClosed() {
                onAdClose(splashAdHolder[0]);
            }
        };
        splashAdHolder[0] = new SplashAd(context, null, mPid.pid, adListener, 5000L);
        splashAdHolder[0].loadAd(width, height);
    }

    @Override
    public void destroyInternal(SplashAd ad) {
        if (ad != null) {
            ad.cancel(null);
        }
    }

    @Override
    public boolean showInternal(Activity activity, ViewGroup container, String requestId, SplashAd ad) {
        onShowStart(ad);
        ad.show(container);
        return true;
    }
}
