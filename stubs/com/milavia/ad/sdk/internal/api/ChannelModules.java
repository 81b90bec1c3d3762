// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk.internal.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.maplehaze.adsdk.video.RewardVideoAd;
import com.milavia.ad.sdk.FunAdSlot;
import com.milavia.ad.sdk.FunAdType;
import com.milavia.ad.sdk.channel.loader.bz.BzFeedExpressLoader;
import com.milavia.ad.sdk.channel.loader.bz.BzSplashLoader;
import com.milavia.ad.sdk.channel.loader.hw.HwBannerLoader;
import com.milavia.ad.sdk.channel.loader.hw.HwInterstitialLoader;
import com.milavia.ad.sdk.channel.loader.hw.HwNativeLoader;
import com.milavia.ad.sdk.channel.ripper.HwRewardRipper;
import com.milavia.ad.sdk.channel.ripper.MhRewardAdRipper;
import com.milavia.ad.sdk.channel.ripper.MmBannerRipper;
import com.milavia.ad.sdk.channel.ripper.MmInterstitialRipper;
import com.milavia.ad.sdk.channel.ripper.MmNativeExpressRipper;
import com.milavia.ad.sdk.channel.ripper.MmNativeUnifiedRipper;
import com.milavia.ad.sdk.channel.ripper.MmNativeVideoRipper;
import com.milavia.ad.sdk.channel.ripper.MmRewardRipper;
import com.milavia.ad.sdk.internal.api.config.Ssp;
import com.milavia.ad.sdk.internal.api.ripper.AdRipper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The SDK's channel modules: the adapter that serves a placement, registered by the placement's type (Ssp.Pid.type).
 * The app carries the HMS and BeiZi loaders; the loaders of the other channels (HMS reward, MiMo, MapleHaze) are the
 * SDK's own, so the stand-in serves those with a plain ad of its own, which the channel's ripper reads as the SDK does.
 */
public final class ChannelModules {
    private static final Map<String, Function<Ssp.Pid, ReporterPidLoader<?>>> LOADERS = new HashMap<>();

    static {
        LOADERS.put("hwNative", HwNativeLoader::new);
        LOADERS.put("hwBanner", HwBannerLoader::new);
        LOADERS.put("hwInterstitial", HwInterstitialLoader::new);
        LOADERS.put("bzSplash", BzSplashLoader::new);
        LOADERS.put("bzFeedExpress", BzFeedExpressLoader::new);
        LOADERS.put("hwReward", pid -> new PlainLoader(pid, new HwRewardRipper(pid), Object::new));
        LOADERS.put("mmReward", pid -> new PlainLoader(pid, new MmRewardRipper(pid), Object::new));
        LOADERS.put("mmInterstitial", pid -> new PlainLoader(pid, new MmInterstitialRipper(pid), Object::new));
        LOADERS.put("mmBanner", pid -> new PlainLoader(pid, new MmBannerRipper(pid), Object::new));
        LOADERS.put("mmNativeExpress", pid -> new PlainLoader(pid, new MmNativeExpressRipper(pid), Object::new));
        LOADERS.put("mmNativeUnified", pid -> new PlainLoader(pid, new MmNativeUnifiedRipper(pid), Object::new));
        LOADERS.put("mmNativeVideo", pid -> new PlainLoader(pid, new MmNativeVideoRipper(pid), Object::new));
        LOADERS.put("mhReward", pid -> new PlainLoader(pid, new MhRewardAdRipper(pid), RewardVideoAd::new));
    }

    private ChannelModules() {
    }

    /** The adapter registered for the placement's type, or null when no channel serves that type. */
    public static ReporterPidLoader<?> create(Ssp.Pid pid) {
        Function<Ssp.Pid, ReporterPidLoader<?>> creator = LOADERS.get(pid.type);
        return creator == null ? null : creator.apply(pid);
    }

    /**
     * A channel the SDK serves itself: it loads a plain ad of the channel, shows it into the container as an empty
     * view or, without one, full screen, where the user watches it to the end (a reward ad rewards) and closes it.
     */
    private static final class PlainLoader extends ReporterPidLoader<Object> {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final AdRipper ripper;
        private final Supplier<Object> ads;

        PlainLoader(Ssp.Pid pid, AdRipper ripper, Supplier<Object> ads) {
            super(FunAdType.obtainType(pid, FunAdType.AdType.NATIVE), pid);
            this.ripper = ripper;
            this.ads = ads;
        }

        @Override
        public AdRipper createAdRipper(Ssp.Pid pid) {
            return ripper;
        }

        @Override
        protected void loadInternal(Context context, FunAdSlot adslot) {
            onLoadStart(adslot);
            handler.post(() -> onAdLoaded(ads.get()));
        }

        @Override
        protected void destroyInternal(Object ad) {
        }

        @Override
        protected boolean showInternal(Activity activity, ViewGroup container, String requestId, Object ad) {
            onShowStart(ad);
            if (container != null) {
                container.removeAllViews();
                container.addView(new View(activity));
                handler.post(() -> onAdShow(ad, false));
                return true;
            }
            handler.post(() -> {
                onAdShow(ad, false);
                if (mPid.type.endsWith("Reward")) {
                    onRewardedVideo(ad);
                }
                onAdClose(ad);
            });
            return true;
        }
    }
}
