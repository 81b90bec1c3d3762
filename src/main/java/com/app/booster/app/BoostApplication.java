package com.app.booster.app;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.app.booster.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import app.booster.core.AdConfig;
import app.booster.core.AdConfigManager;
import app.booster.core.AdStatistics;
import app.booster.core.AnalyticsLogger;
import app.booster.core.ApkCleanDialogActivity;
import app.booster.core.AppAnalytics;
import app.booster.core.AppConfig;
import app.booster.core.AppPrefs3;
import app.booster.core.AppPrefs4;
import app.booster.core.CleanReminderAlarm;
import app.booster.core.ConnectivityReceiver;
import app.booster.core.DeviceInfo2;
import app.booster.core.DeviceInfo4;
import app.booster.core.EventLogger;
import app.booster.core.InstalledAppCache;
import app.booster.core.PeriodicReminderReceiver;
import app.booster.core.RemoteConfigLoader;
import app.booster.core.RiskHelper;
import app.booster.core.ScanBroadcastReceiver;
import app.booster.core.UsageReminder;
import app.booster.core.WeeklyPromptChecker;
import app.booster.core.WifiMonitor;

/**
 * The app's Application: keeps the instance that the code reaches through getInstance(), opens the
 * app's preferences, loads the saved ad rule table, registers the Wi-Fi monitor for Wi-Fi changes and the clean
 * reminder for its alarm, and follows which activity is in front.
 */
public class BoostApplication extends Application {
    private static BoostApplication instance;

    public WeakReference<Activity> resumedActivity = new WeakReference<>(null);
    public volatile boolean sdkInitialized;

    public static BoostApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppPrefs3.init(this);
        RemoteConfigLoader.loadSavedConfig();
        registerActivityLifecycleCallbacks(new ResumedActivityTracker());
        WifiMonitor wifiMonitor = new WifiMonitor(WifiManager.NETWORK_STATE_CHANGED_ACTION, R.drawable.ic_icon_network_safe);
        registerReceiver(wifiMonitor, new IntentFilter(wifiMonitor.key));
        CleanReminderAlarm cleanReminder = new CleanReminderAlarm(CleanReminderAlarm.DEFAULT_TEXT, CleanReminderAlarm.NOTIFICATION_ID);
        ScanBroadcastReceiver.register(cleanReminder.key, cleanReminder);
        InstalledAppCache.getInstance(this).registerReceivers();
        ApkCleanDialogActivity.watchPackages(this);
        if (!isConcealRiskActive()) {
            initSdks();
        }
    }

    /** True once a risk has been recorded: the app then runs restricted, without ads. */
    public static boolean clearUpgradeFlag() {
        return !RiskHelper.getRiskTags().isEmpty();
    }

    /** Ads show unless the user switched to the ad-free mode in the feedback dialog. */
    public static boolean shouldShowAd() {
        return !AppPrefs4.isNotIbuUser();
    }

    /** The privacy consent is still to be given where the conceal rule is on. */
    public boolean isConcealRiskActive() {
        AdConfigManager.RiskSettings settings = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.CONCEAL_RISK);
        return (settings == null || settings.isEnabled()) && !AppPrefs3.isPrivacyConfirmed();
    }

    /**
     * Starts the outside SDKs and the lock-screen manager once the user has agreed, and the app's own reporting:
     * the event upload, the connectivity listener, the usage and first-day timers and the weekly device event.
     */
    public synchronized void initSdks() {
        if (sdkInitialized) {
            return;
        }
        sdkInitialized = true;
        AdConfig.getInstance(this);
        DeviceInfo2.InitParams params = new DeviceInfo2.InitParams();
        params.context = this;
        params.channel = DeviceInfo2.getPackageChannel(this);
        params.version = DeviceInfo4.getVersionName(this);
        DeviceInfo2.init(params);
        AnalyticsLogger analyticsLogger = new AnalyticsLogger();
        analyticsLogger.preInit(this);
        analyticsLogger.init(this);
        EventLogger.getInstance().init(this);
        AdStatistics.setSender((target, label) -> MobclickAgent.onEvent(this, target, label));
        AppAnalytics.init(this, AppConfig.LOG_ENABLED);
        new ConnectivityReceiver(this).register();
        UsageReminder.startTimer();
        PeriodicReminderReceiver.scheduleCheck();
        new WeeklyPromptChecker(this).promptIfDue();
    }

    private final class ResumedActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
