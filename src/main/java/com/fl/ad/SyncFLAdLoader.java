package com.fl.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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
import app.booster.core.AdEventLogger;
import app.booster.core.AdLoader;
import app.booster.core.AdRenderer;
import app.booster.core.AdSdkStatus;
import app.booster.core.AdSupplier;
import app.booster.core.AppInitializer;
import app.booster.core.CallbackHolder;
import app.booster.core.ConfigKeys2;
import app.booster.core.NativeBridge;
import app.booster.core.AdConfigManager;
import app.booster.core.ScreenUtils;
import app.booster.core.StringDecoder;
import app.booster.core.TaskScheduler;

public final class SyncFLAdLoader {
    public static final String EVENT_LOAD = StringDecoder.decode("");
    public static final String AD_TYPE = StringDecoder.decode("");
    public static final String EVENT_ERROR = StringDecoder.decode("");
    public static final String EVENT_FAIL = StringDecoder.decode("");
    public static final String EVENT_DESTROYED = StringDecoder.decode("");
    public static final String TAG = SyncFLAdLoader.class.getSimpleName();
    private final String placement;
    private final String key;
    private final LifecycleOwner lifecycleOwner;
    private final String sid;
    private final CallbackHolder<AdLoadListener> callbackHolder = new CallbackHolder<>(null);
    private int adCount = 1;
    private int expressHeight = -1;
    private int expressWidth = -1;
    private Object extra;
    private FunAdSlot adSlot;
    private Context context;


    public SyncFLAdLoader(Context context, LifecycleOwner owner, String sid, String placement, String key) {
        this.context = context;
        this.lifecycleOwner = owner;
        this.sid = sid;
        this.placement = placement;
        this.key = key;
        registerLifecycle();
    }

    public static void releaseCallback(SyncFLAdLoader loader) {
        loader.clearCallback();
    }

    public static LifecycleOwner ownerOf(SyncFLAdLoader loader) {
        return loader.lifecycleOwner;
    }

    public static CallbackHolder callbackHolderOf(SyncFLAdLoader loader) {
        return loader.callbackHolder;
    }

    public static void showNativeFrom(SyncFLAdLoader loader, Activity activity, ViewGroup view, AdRenderer render,
            AdLoadListener callback, SyncFLAdLoader loadListener) {
        loader.showNative(activity, view, render, callback, loadListener);
    }

    public static Object setExtra(SyncFLAdLoader loader, Object extra) {
        loader.extra = extra;
        return extra;
    }

    public static int setExpressHeight(SyncFLAdLoader loader, int expressHeight) {
        loader.expressHeight = expressHeight;
        return expressHeight;
    }

    public static int setExpressWidth(SyncFLAdLoader loader, int expressWidth) {
        loader.expressWidth = expressWidth;
        return expressWidth;
    }

    public static int setAdCount(SyncFLAdLoader loader, int adCount) {
        loader.adCount = adCount;
        return adCount;
    }

    private void registerLifecycle() {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new MyLifecycleObserver());
        }
    }

    private boolean canLoad(boolean preload) {
        if (AdSdkStatus.isDisabled()) {
            return false;
        }
        if (key != null) {
            AdConfigManager.RiskSettings risk = AdConfigManager.getRiskSettings(AppInitializer.configsByKey.get(key));
            if (risk != null && risk.isEnabled() == false) {
                AdEventLogger.reportDetailed(sid, StringDecoder.decode(""), placement, StringDecoder.decode(""), preload, 0);
                return false;
            }
            return true;
        }
        if (sid != null) {
            AdConfigManager.RiskSettings risk = AdConfigManager.getRiskSettings(ConfigKeys2.configsBySid.get(sid));
            if (risk != null && risk.isEnabled() == false) {
                AdEventLogger.reportDetailed(sid, StringDecoder.decode(""), placement, StringDecoder.decode(""), preload, 0);
                return false;
            }
            return true;
        }
        return false;
    }

    private void scheduleRender(AdSupplier loader, Activity activity, AutoRefreshRenderAdView view, boolean visible) {
        AdRenderer result = (AdRenderer) loader.call();
        AdTask task = new AdTask(this, activity, view, result);
        TaskScheduler.getInstance().enqueue(task);
        if (TaskScheduler.getInstance().hasPending()) {
            TaskScheduler.getInstance().cancel(this);
        }
    }

    private void showNative(Activity activity, ViewGroup view, AdRenderer render, AdLoadListener callback, SyncFLAdLoader loadListener) {
        FunNativeAd2 ad = FunAdSdk.getAdFactory().getNativeAd2(context, sid);
        if (ad != null) {
            FunNativeInfo nativeInfo = ad.getNativeInfo();
            if (nativeInfo != null) {
                ChannelNativeAds data = nativeInfo.getChannelNativeAds();
                NativeBridge bridge = new NativeBridge(context, data, placement,
                        new InteractionListener(callback, placement, extra, loadListener));
                ad.show(activity, new AdRenderer.NativeRenderer(ad, activity, view, render), sid, bridge);
            } else if (ad.getNativeType() == FunNativeAd2.NativeType.EXPRESS) {
                ad.show(activity, new AdRenderer.ExpressRenderer(ad, view), sid,
                        new InteractionListener(callback, placement, extra, loadListener));
            } else {
                TaskScheduler.getInstance().cancel(loadListener);
                if (callback != null) {
                    callback.onShowError(new AdData(StringDecoder.decode("")));
                }
            }
        } else {
            TaskScheduler.getInstance().cancel(loadListener);
            if (callback != null) {
                callback.onShowError(new AdData(StringDecoder.decode("")));
            }
        }
    }

    private void clearCallback() {
        callbackHolder.set(null);
    }

    public void onFailure(AdData nativeAdError) {
        TaskScheduler.getInstance().cancel(this);
        AdLoadListener callback = callbackHolder.get();
        if (callback != null) {
            callback.onLoadFailed(nativeAdError);
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public String getSid() {
        return sid;
    }

    public String getPlacement() {
        return placement;
    }

    public void buildSlot() {
        FunAdSlot.Builder b = new FunAdSlot.Builder();
        b.setSid(sid);
        b.putModuleAdSlot(StringDecoder.decode(""), AdLoader.cpuSlot);
        if (expressHeight >= 0) {
            b.setExpressHeight(ScreenUtils.dpToPx(context, expressHeight));
        }
        if (expressWidth >= 0) {
            b.setExpressWidth(ScreenUtils.dpToPx(context, expressWidth));
        }
        b.setAdCount(adCount);
        adSlot = b.build();
    }

    public void load() {
        long start = System.currentTimeMillis();
        FunAdSdk.getAdFactory().loadAd(context, adSlot, new LoadListener(this, callbackHolder, placement, start, true));
    }

    public void preload() {
        if (canLoad(true) == false) {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null) {
                callback.onLoadFailed(new AdData(StringDecoder.decode("") + key + StringDecoder.decode("") + sid));
            }

        } else {
            AdTask task = new AdTask(this);
            TaskScheduler.getInstance().enqueue(task);
            if (TaskScheduler.getInstance().hasPending()) {
                TaskScheduler.getInstance().cancel(this);
            }
        }
    }

    public void loadExpress(Activity activity, ViewGroup view, AdRenderer render) {
        long start = System.currentTimeMillis();
        FunAdSdk.getAdFactory().loadAd(context, adSlot,
                new LoadListener(this,
                        new CallbackHolder<>(new ExpressAdCallback(activity, lifecycleOwner, view, render, this)),
                        placement,
                        start, false));
    }

    @Override
    public String toString() {
        return SyncFLAdLoader.class.getSimpleName() + StringDecoder.decode("") + Integer.toString(hashCode(), 16) + StringDecoder.decode("") + sid + "" + StringDecoder.decode("") + placement + ""  + StringDecoder.decode("") + adCount + StringDecoder.decode("") + expressHeight + StringDecoder.decode("") + expressWidth + StringDecoder.decode("") + extra + "";
    }

    public void showAutoRefresh(Activity activity, ViewGroup view, AdSupplier<AdRenderer> render, AdConfigManager.RiskSettings adEntryConfig) {
        if (canLoad(true) == false) {
            AdLoadListener callback = callbackHolder.get();
            if (callback != null) {
                callback.onLoadFailed(new AdData(StringDecoder.decode("") + key + StringDecoder.decode("") + sid));
            }

        } else {
            AutoRefreshRenderAdView autoView = new AutoRefreshRenderAdView(activity);
            autoView.setOnRefreshListener(visible -> {
                scheduleRender(render, activity, autoView, visible);
            });
            view.removeAllViews();
            // 初始化 AutoRefreshRenderAdView
            view.addView(autoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            autoView.start(activity, adEntryConfig);
        }
    }

    public void setCallback(AdLoadListener callback) {
        this.callbackHolder.set(callback);
    }

    public void show(Activity activity, ViewGroup view, AdRenderer render) {
        AdLoadListener callback = callbackHolder.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            TaskScheduler.getInstance().cancel(this);
            AdEventLogger.reportFull(sid, EVENT_DESTROYED, placement, AD_TYPE, false, 0);
            if (callback != null) {
                callback.onShowError(new AdData(StringDecoder.decode("")));
            }
        } else {
            if (FunAdSdk.getAdFactory().isAdReady(sid)) {
                AdEventLogger.reportBoolEvent(sid, placement, AD_TYPE, false);
                showNative(activity, view, render, callback, this);
            } else {
                TaskScheduler.getInstance().cancel(this);
                AdEventLogger.reportFull(sid, EVENT_LOAD, placement, AD_TYPE, false, 0);
                if (callback != null) {
                    callback.onShowError(new AdData(StringDecoder.decode("")));
                }
            }
        }
    }

    public class MyLifecycleObserver implements LifecycleObserver {
        private MyLifecycleObserver() {}

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            releaseCallback(SyncFLAdLoader.this);
            TaskScheduler.getInstance().unregister(ownerOf(SyncFLAdLoader.this));
        }
    }

    public static class InteractionListener implements FunAdInteractionListener {

        private final AdLoadListener callback;
        private final Object tag;
        private final String placement;
        private WeakReference<SyncFLAdLoader> loaderRef;

        public InteractionListener(AdLoadListener listener, String placement, Object tag, SyncFLAdLoader loader) {
            this.callback = listener;
            this.placement = placement;
            this.tag = tag;
            loaderRef = new WeakReference<>(loader);
        }

        @Override
        public void onAdClicked(String sid, String placement, String type) {
            AdEventLogger.reportThrottled(sid, this.placement, StringDecoder.decode(""));
            if (callback != null) {
                callback.onClicked();
            }
        }

        @Override
        public void onAdShow(String sid, String placement, String type) {
            TaskScheduler.getInstance().cancel(loaderRef.get());
            AdEventLogger.reportTimed(sid, this.placement, StringDecoder.decode(""), false, 0);
            if (callback != null) {
                callback.onShown();
            }
        }

        @Override
        public void onAdClose(String sid) {
            if (callback != null) {
                callback.onClosed();
            }
        }

        @Override
        public void onRewardedVideo(String sid, String placement, String type) {
            if (callback != null) {
                callback.onRewarded();
            }
        }

        @Override
        public void onAdError(String sid) {
            TaskScheduler.getInstance().cancel(loaderRef.get());
            AdEventLogger.reportFull(sid, StringDecoder.decode(""), this.placement, StringDecoder.decode(""), false, 0);
            if (callback != null) {
                callback.onShowError(new AdData(sid));
            }
        }
    }

    public static class LoadListener implements FunAdLoadListener {
        private final CallbackHolder<AdLoadListener> callback;
        private String placement;
        private long startTime;
        private boolean autoShow;
        private WeakReference<SyncFLAdLoader> loaderRef;

        public LoadListener(SyncFLAdLoader loader, CallbackHolder<AdLoadListener> listener, String placement, long startTime, boolean autoShow) {
            this.callback = listener;
            this.placement = placement;
            this.startTime = startTime;
            this.autoShow = autoShow;
            loaderRef = new WeakReference<>(loader);
        }

        @Override
        public void onAdLoaded(String sid) {
            long spent = System.currentTimeMillis() - startTime;
            AdLoadListener callback = this.callback.get();
            if (autoShow) {
                TaskScheduler.getInstance().cancel(loaderRef.get());
            }
            AdEventLogger.reportAndLog(sid, placement,
                    StringDecoder.decode(""),
                    false, false, 0, spent);
            if (callback != null) {
                callback.onLoaded(false);
            }

        }

        @Override
        public void onError(String sid) {
            System.currentTimeMillis();
            TaskScheduler.getInstance().cancel(loaderRef.get());
            AdEventLogger.reportDetailed(sid, StringDecoder.decode(""), placement, StringDecoder.decode(""), false, 0);
            AdLoadListener callback = this.callback.get();
            if (callback != null) {
                callback.onLoadFailed(new AdData(sid));
            }

        }


    }

    public class ExpressAdCallback extends AdLoadListener {
        public WeakReference<LifecycleOwner> ownerRef;
        public WeakReference<Activity> activityRef;
        private WeakReference<SyncFLAdLoader> loaderRef;
        public ViewGroup group;
        public AdRenderer adResult;


        public ExpressAdCallback(Activity activity, LifecycleOwner owner, ViewGroup view, AdRenderer render, SyncFLAdLoader loader) {
            ownerRef = new WeakReference<>(owner);
            activityRef = new WeakReference<>(activity);
            loaderRef = new WeakReference<>(loader);
            group = view;
            adResult = render;
        }

        @Override
        public void onLoadFailed(AdData nativeAdError) {
            TaskScheduler.getInstance().cancel(loaderRef.get());
            AdLoadListener callback = SyncFLAdLoader.this.callbackHolder.get();
            if (callback != null) {
                callback.onLoadFailed(nativeAdError);
            }
        }

        @Override
        public void onLoaded(boolean needShow) {
            LifecycleOwner owner = ownerRef.get();
            Activity activity = activityRef.get();
            AdLoadListener callback = SyncFLAdLoader.this.callbackHolder.get();
            if (callback != null) {
                callback.onLoaded(true);
            }
            if (activity == null || owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) == false) {
                TaskScheduler.getInstance().cancel(loaderRef.get());
                if (callback != null) {
                    callback.onShowError(new AdData(StringDecoder.decode("")));
                }
            } else {
                showNativeFrom(SyncFLAdLoader.this, activity, group, adResult, callback, loaderRef.get());

            }
        }
    }

    public static class Builder {
        private String extra;
        private Context context;
        private String placement;
        private String key;
        private LifecycleOwner lifecycleOwner;
        private int adCount;
        private int expressHeight;
        private int expressWidth;
        private Object tag;


        public Builder(Context context) {
            this.context = context;
        }

        public SyncFLAdLoader build() {
            Objects.requireNonNull(placement, StringDecoder.decode(""));
            Objects.requireNonNull(key, StringDecoder.decode(""));
            Objects.requireNonNull(lifecycleOwner, StringDecoder.decode(""));
            SyncFLAdLoader loader = new SyncFLAdLoader(context, lifecycleOwner, placement, key, extra);
            SyncFLAdLoader.setExtra(loader, tag);
            if (expressWidth >= 0)
                SyncFLAdLoader.setExpressHeight(loader, expressWidth);
            if (expressHeight >= 0)
                SyncFLAdLoader.setExpressWidth(loader, expressHeight);
            if (adCount > 0) {
                SyncFLAdLoader.setAdCount(loader, adCount);
            }
            loader.buildSlot();
            return loader;
        }

        public LifecycleOwner getLifecycleOwner() {
            return lifecycleOwner;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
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

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }
    }

}
