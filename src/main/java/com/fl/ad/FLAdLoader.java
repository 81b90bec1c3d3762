package com.fl.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.app.booster.ad.AutoRefreshRenderAdView;
import com.milavia.ad.sdk.ChannelNativeAds;
import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.FunAdLoadListener;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.ad.sdk.FunAdSlot;
import com.milavia.ad.sdk.FunNativeAd2;
import com.milavia.ad.sdk.FunNativeInfo;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.booster.core.AdData;
import app.booster.core.AdLoadListener;
import app.booster.core.AdRenderer;
import app.booster.core.AdSdkStatus;
import app.booster.core.AdSupplier;
import app.booster.core.AppInitializer;
import app.booster.core.AdLoader;
import app.booster.core.AdEventLogger;
import app.booster.core.CallbackHolder;
import app.booster.core.ConfigKeys2;
import app.booster.core.NativeBridge;
import app.booster.core.AdConfigManager;
import app.booster.core.AdConfigManager.RiskSettings;
import app.booster.core.ScreenUtils;
import app.booster.core.StringDecoder;

public final class FLAdLoader {

    public static final String EVENT_NOT_READY = StringDecoder.decode("");
    public static final String EVENT_REQUEST = StringDecoder.decode("");
    public static final String EVENT_AD_ERROR = StringDecoder.decode("");
    public static final String EVENT_LOAD_FAIL = StringDecoder.decode("");
    public static final String EVENT_ACTIVITY_GONE = StringDecoder.decode("");
    private static final String TAG = FLAdLoader.class.getSimpleName();
    private final String slotId;
    private final String source;
    private final String channel;
    private Context context;
    private CallbackHolder<AdLoadListener> callbackHolder = new CallbackHolder<>(null);

    // default: 1
    private int adCount = 1;

    // default: -1 (not set)
    private int expressHeight = -1;

    // default: -1 (not set)
    private int expressWidth = -1;
    private FunAdSlot adSlot;

    public FLAdLoader(Context context, String slotId, String source, String channel) {
        this.context = context;
        this.slotId = slotId;
        this.source = source;
        this.channel = channel;
        registerLifecycle();
    }

    private void registerLifecycle() {
        if (context instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) context;
            owner.getLifecycle().addObserver(new MyLifecycleObserver());
        }
    }

    private boolean canLoad(boolean overrideCache) {
        if (AdSdkStatus.isAdDisabled())
            return false;
        if (channel != null) {
            RiskSettings riskSettings = AdConfigManager.getRiskSettings(AppInitializer.channelConfigs.get(channel));
            if (riskSettings != null && !riskSettings.isEnabled()) {
                AdEventLogger.reportDetailed(slotId, StringDecoder.decode(""), source, StringDecoder.decode(""), overrideCache, 0);
                return false;
            } else
                return true;
        } else if (slotId != null) {
            RiskSettings riskSettings1 = AdConfigManager.getRiskSettings(ConfigKeys2.slotConfigs.get(slotId));
            if (riskSettings1 != null && !riskSettings1.isEnabled()) {
                AdEventLogger.reportDetailed(slotId, StringDecoder.decode(""), source, StringDecoder.decode(""), overrideCache, 0);
                return false;
            } else
                return true;
        } else
            return false;
    }

    private void requestAd(Activity activity, AutoRefreshRenderAdView autoRefreshRenderAdView, AdSupplier<AdRenderer> supplier, boolean overrideCache) {
        long startTime = System.currentTimeMillis();
        AdEventLogger.reportWithFlagAndCount(slotId, source, EVENT_REQUEST, false, 0);
        FunAdSdk
                .getAdFactory()
                .loadAd(context, adSlot, new LoadListener(new CallbackHolder<>(new ShowCallback(activity, autoRefreshRenderAdView, supplier.call())), source, startTime));
    }

    private void loadAdOrUseCache(Activity activity, AutoRefreshRenderAdView autoRefreshRenderAdView, AdSupplier<AdRenderer> supplier, boolean overrideCache) {
        long startTime = System.currentTimeMillis();
        // 非强制刷新时优先展示缓存广告
        if (!overrideCache) {
            if (AdLoader.isAdReady2(slotId)) {
                showCachedAd(activity, autoRefreshRenderAdView, supplier.call());
            } else {
                FunAdSdk
                        .getAdFactory()
                        .loadAd(context, adSlot, new LoadListener(new CallbackHolder<>(new ShowCallback(activity, autoRefreshRenderAdView, supplier.call())), source, startTime));
            }
        } else {
            AdEventLogger.reportWithFlagAndCount(slotId, source, EVENT_REQUEST, false, 0);
            FunAdSdk
                    .getAdFactory()
                    .loadAd(context, adSlot, new LoadListener(new CallbackHolder<>(new ShowCallback(activity, autoRefreshRenderAdView, supplier.call())), source, startTime));
        }
    }

    private void showNativeAd(Activity activity, ViewGroup container, AdRenderer renderer, AdLoadListener callback) {
        FunNativeAd2 ad = FunAdSdk.getAdFactory().getNativeAd2(context, slotId);
        if (ad != null) {
            FunNativeInfo funNativeInfo = ad.getNativeInfo();
            if (funNativeInfo != null) {
                ChannelNativeAds channelNativeAds = funNativeInfo.getChannelNativeAds();
                NativeBridge nativeBridge = new NativeBridge(context, channelNativeAds, source, new InteractionListener(callback, source));
                ad.show(activity, new AdRenderer.SelfRenderInflater(ad, activity, container, renderer), slotId, nativeBridge);
            } else {
                if (ad.getNativeType() == FunNativeAd2.NativeType.EXPRESS) {
                    ad.show(activity, new AdRenderer.ExpressInflater(ad, container), slotId, new InteractionListener(callback, source));
                } else {
                    AdEventLogger.reportFull(slotId, EVENT_LOAD_FAIL, source, EVENT_REQUEST, false, 0);
                    if (callback != null)
                        callback.onAdShowError(new AdData(StringDecoder.decode("")));
                }
            }
        } else {
            AdEventLogger.reportFull(slotId, EVENT_LOAD_FAIL, source, EVENT_REQUEST, false, 0);
            if (callback != null)
                callback.onAdShowError(new AdData(StringDecoder.decode("")));
        }
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSource() {
        return source;
    }

    public void buildSlot() {
        FunAdSlot.Builder builder = new FunAdSlot.Builder();
        builder.setSid(slotId);
        builder.putModuleAdSlot(StringDecoder.decode(""), AdLoader.cpuSlot);
        if (expressHeight >= 0)
            builder.setExpressHeight(ScreenUtils.dpToPx(context, expressHeight));
        if (expressWidth >= 0)
            builder.setExpressWidth(ScreenUtils.dpToPx(context, expressWidth));
        builder.setAdCount(adCount);
        adSlot = builder.build();
    }

    public void loadAd2() {
        if (canLoad(true)) {
            long startTime = System.currentTimeMillis();
            AdEventLogger.reportWithFlagAndCount(slotId, source, EVENT_REQUEST, false, 0);
            FunAdSdk.getAdFactory().loadAd(context, adSlot, new LoadListener(callbackHolder, source, startTime));
        } else {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null)
                callback.onAdError2(new AdData(StringDecoder.decode("")+ channel + StringDecoder.decode("")+ slotId));
        }
    }

    public void loadAdInContainer(Activity activity, ViewGroup container, AdRenderer rendererSupplier) {
        if (canLoad(true)) {
            long startTime = System.currentTimeMillis();
            AdEventLogger.reportWithFlagAndCount(slotId, source, EVENT_REQUEST, false, 0);
            FunAdSdk.getAdFactory().loadAd(context, adSlot, new LoadListener(new CallbackHolder<>(new ShowCallback(activity, container, rendererSupplier)), source, startTime));
        } else {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null)
                callback.onAdError2(new AdData(StringDecoder.decode("")+ channel + StringDecoder.decode("")+ slotId));
        }
    }


    public void loadAdInView(Activity activity, ViewGroup adContainer, AdSupplier<AdRenderer> rendererSupplier, RiskSettings riskSettings) {
        if (canLoad(true)) {
            AutoRefreshRenderAdView autoRefreshRenderAdView = new AutoRefreshRenderAdView(activity);
            autoRefreshRenderAdView.setOnRefreshListener(overrideCache -> FLAdLoader.this.requestAd(activity, autoRefreshRenderAdView, rendererSupplier, overrideCache));
            adContainer.removeAllViews();
            ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            if (params instanceof LinearLayout.LayoutParams && (((LinearLayout.LayoutParams) params).weight != 0)) {
                adContainer.addView(autoRefreshRenderAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                adContainer.addView(autoRefreshRenderAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            autoRefreshRenderAdView.start(activity, riskSettings);
        } else {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null)
                callback.onAdError2(new AdData(StringDecoder.decode("")+ channel + StringDecoder.decode("")+ slotId));
        }
    }

    public void setCallback(AdLoadListener callback) {
        callbackHolder.set(callback);
    }

    private void clearCallback() {
        callbackHolder.set(null);
    }

    public void loadCachedAdInView(Activity activity, ViewGroup adContainer, RiskSettings riskSettings, AdSupplier<AdRenderer> rendererSupplier) {
        if (canLoad(true)) {
            AutoRefreshRenderAdView autoRefreshRenderAdView = new AutoRefreshRenderAdView(activity);
            autoRefreshRenderAdView.setOnRefreshListener(overrideCache -> loadAdOrUseCache(activity, autoRefreshRenderAdView, rendererSupplier, overrideCache));
            adContainer.removeAllViews();
            ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            if (params instanceof LinearLayout.LayoutParams && (((LinearLayout.LayoutParams) params).weight != 0)) {
                adContainer.addView(autoRefreshRenderAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                adContainer.addView(autoRefreshRenderAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            autoRefreshRenderAdView.start(activity, riskSettings);
        } else {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null)
                callback.onAdError2(new AdData(StringDecoder.decode("")+ channel + StringDecoder.decode("")+ slotId));
        }

    }

    private void showCachedAd(Activity activity, ViewGroup container, AdRenderer renderer) {
        AdLoadListener callback = callbackHolder.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (FunAdSdk.getAdFactory().isAdReady(slotId)) {
                AdEventLogger.reportBoolEvent(slotId, source, EVENT_REQUEST, false);
                showNativeAd(activity, container, renderer, callback);
            } else {
                AdEventLogger.reportFull(slotId, EVENT_NOT_READY, source, EVENT_REQUEST, false, 0);
                if (callback != null)
                    callback.onAdShowError(new AdData(StringDecoder.decode("")));
            }
        } else {
            AdEventLogger.reportFull(slotId, EVENT_ACTIVITY_GONE, source, EVENT_REQUEST, false, 0);
            if (callback != null)
                callback.onAdShowError(new AdData(StringDecoder.decode("")));
        }
    }

    public static class LoadListener implements FunAdLoadListener {

        private final CallbackHolder<AdLoadListener> callbackHolder;
        private String source;
        private long startTime;

        public LoadListener(CallbackHolder<AdLoadListener> callbackHolder, String source, long startTime) {
            this.callbackHolder = callbackHolder;
            this.source = source;
            this.startTime = startTime;
        }

        @Override
        public void onAdLoaded(String slotId) {
            long cost = System.currentTimeMillis() - startTime;
            AdEventLogger.reportAndLog(slotId, source, StringDecoder.decode(""), false, false, 0, cost);
            AdLoadListener callback = callbackHolder.get();
            if (callback != null)
                callback.onAdReady(false);
        }

        @Override
        public void onError(String slotId) {
            AdEventLogger.reportDetailed(slotId, StringDecoder.decode(""), source, StringDecoder.decode(""), false, 0);
            AdLoadListener callback = callbackHolder.get();
            if (callback != null)
                callback.onAdError2(new AdData(slotId));
        }
    }

    public static class InteractionListener implements FunAdInteractionListener {

        private final AdLoadListener callback;
        private String source;

        public InteractionListener(AdLoadListener callback, String source) {
            this.callback = callback;
            this.source = source;
        }


        @Override
        public void onAdClicked(String s, String channel, String s3) {
            AdEventLogger.reportThrottled(s, source, StringDecoder.decode(""));
            if (callback != null) {
                callback.onAdClicked();
            }
        }

        @Override
        public void onAdClose(String s) {
            if (callback != null) {
                callback.onAdClose();
            }
        }

        @Override
        public void onAdError(String slot) {
            AdEventLogger.reportFull(slot, StringDecoder.decode(""), source, StringDecoder.decode(""), false, 0);
            if (callback != null) {
                callback.onAdShowError(new AdData(slot));
            }
        }

        @Override
        public void onAdShow(String slot, String channel, String s3) {
            AdEventLogger.reportTimed(slot, source, StringDecoder.decode(""), false, 0);
            if (callback != null) {
                callback.onAdShow();
            }
        }

        @Override
        public void onRewardedVideo(String s, String s4, String s5) {
            if (callback != null)
                callback.onRewardedVideo();
        }
    }

    public static void onLifecycleDestroy(FLAdLoader flAdLoader) {
        flAdLoader.clearCallback();
    }

    public class MyLifecycleObserver implements LifecycleObserver {
        private MyLifecycleObserver() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            FLAdLoader.onLifecycleDestroy(FLAdLoader.this);
        }
    }

    public class ShowCallback extends AdLoadListener {

        public WeakReference<Activity> activityRef;
        public ViewGroup container;
        public AdRenderer renderer;

        public ShowCallback(Activity activity, ViewGroup container, AdRenderer renderer) {
            this.activityRef = new WeakReference<>(activity);
            this.container = container;
            this.renderer = renderer;
        }

        @Override
        public void onAdError2(AdData adData) {
            AdLoadListener listener = (AdLoadListener) FLAdLoader.getCallbackHolderOf(FLAdLoader.this).get();
            if (listener != null)
                listener.onAdError2(adData);
        }

        @Override
        public void onAdReady(boolean isCached) {
            AdLoadListener listener = (AdLoadListener) FLAdLoader.getCallbackHolderOf(FLAdLoader.this).get();
            if (listener != null) {
                listener.onAdReady(isCached);
            }
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                AdEventLogger.reportBoolEvent(FLAdLoader.getSlotIdOf(FLAdLoader.this), FLAdLoader.getSourceOf(FLAdLoader.this), StringDecoder.decode(""), false);
                FLAdLoader.showNativeAdFor(FLAdLoader.this, activity, container, renderer, listener);
            } else {
                AdEventLogger.reportFull(FLAdLoader.getSlotIdOf(FLAdLoader.this), StringDecoder.decode(""), FLAdLoader.getSourceOf(FLAdLoader.this), StringDecoder.decode(""), false, 0);
                if (listener != null)
                    listener.onAdShowError(new AdData(StringDecoder.decode("")));
            }

        }
    }

    public static CallbackHolder getCallbackHolderOf(FLAdLoader flAdLoader) {
        return flAdLoader.callbackHolder;
    }

    public static String getSlotIdOf(FLAdLoader flAdLoader) {
        return flAdLoader.slotId;
    }

    public static String getSourceOf(FLAdLoader flAdLoader) {
        return flAdLoader.source;
    }

    public static void showNativeAdFor(FLAdLoader flAdLoader, Activity activity, ViewGroup container, AdRenderer renderer, AdLoadListener listener) {
        flAdLoader.showNativeAd(activity, container, renderer, listener);
    }

    public static int setExpressHeightOf(FLAdLoader flAdLoader, int expressHeight) {
        flAdLoader.expressHeight = expressHeight;
        return expressHeight;
    }

    public static int setExpressWidthOf(FLAdLoader flAdLoader, int expressWidth) {
        flAdLoader.expressWidth = expressWidth;
        return expressWidth;
    }

    public static int setAdCountOf(FLAdLoader flAdLoader, int adCount) {
        flAdLoader.adCount = adCount;
        return adCount;
    }

    public static class Builder {
        private String slotId;
        private String source;
        private String channel;
        private int adCount;
        private int expressHeight;
        private int expressWidth;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public FLAdLoader build() {
            Objects.requireNonNull(slotId, StringDecoder.decode(""));
            Objects.requireNonNull(source, StringDecoder.decode(""));
            FLAdLoader adLoader = new FLAdLoader(context, slotId, source, channel);
            if (expressWidth >= 0)
                setExpressHeightOf(adLoader, expressWidth);
            if (expressHeight >= 0)
                setExpressWidthOf(adLoader, expressHeight);
            if (adCount > 0)
                setAdCountOf(adLoader, adCount);
            adLoader.buildSlot();
            return adLoader;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setExpressWidth(int expressWidth) {
            this.expressWidth = expressWidth;
            return this;
        }

        public Builder setExpressHeight(int expressHeight) {
            this.expressHeight = expressHeight;
            return this;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }
    }
}
