package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.booster.app.BoostApplication;

public class AppSettings {

    private static final String prefsFileName = StringDecoder.decode("");
    private static final String accountName = StringDecoder.decode("");
    private static final String lastScanTime = StringDecoder.decode("");
    private static final String tempPrefsFileName = StringDecoder.decode("");
    private static final String notificationEnabled = StringDecoder.decode("");
    private static final String lastUpdateTime = StringDecoder.decode("");
    private static final String showIntro = StringDecoder.decode("");
    private static final String showTutorial = StringDecoder.decode("");
    private static final String autoBoostEnabled = StringDecoder.decode("");
    private static final String cleanupDone = StringDecoder.decode("");
    private static final String lastBoostTime = StringDecoder.decode("");
    private static final String lastCleanTime = StringDecoder.decode("");
    private static final String lastVersionCode = StringDecoder.decode("");
    private static final String lastCheckTime = StringDecoder.decode("");
    private static final String adId = StringDecoder.decode("");
    private static final String permissionAsked = StringDecoder.decode("");
    private static final String gcmToken = StringDecoder.decode("");
    private static final String boostCount = StringDecoder.decode("");
    private static final String cleanCount = StringDecoder.decode("");
    private static final String batteryLevel = StringDecoder.decode("");
    private static final String batteryThreshold = StringDecoder.decode("");
    private static final String dialogShownKeyBase = StringDecoder.decode("");
    public static final String rated = StringDecoder.decode("");
    public static final String lastNotifyTime = StringDecoder.decode("");
    public static final String launchCount = StringDecoder.decode("");
    public static final String installTime = StringDecoder.decode("");
    public static final String sessionCount = StringDecoder.decode("");
    public static final String onboarded = StringDecoder.decode("");
    public static final String serviceRunning = StringDecoder.decode("");
    public static final String deviceId = StringDecoder.decode("");
    private static final String scanCount = StringDecoder.decode("");
    private static final String lastAlertTime = StringDecoder.decode("");
    private static final String alertCount = StringDecoder.decode("");
    private static final String notificationCount = StringDecoder.decode("");
    private static final String firstLaunchTime = StringDecoder.decode("");
    private static final String launchCounter = StringDecoder.decode("");
    private static final String premium = StringDecoder.decode("");
    private static final String cleanupReport = StringDecoder.decode("");
    private static final String boostReport = StringDecoder.decode("");

    private static SharedPreferences defaultPrefs = BoostApplication.getInstance()
            .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    private static SharedPreferences tempPrefs = BoostApplication.getInstance()
            .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);

    private static String lastAppVersion = StringDecoder.decode("");
    private static String userName = StringDecoder.decode("");
    private static String firstInstall = StringDecoder.decode("");
    private static String pendingAction = StringDecoder.decode("");
    private static String migrated = StringDecoder.decode("");
    private static String tutorialShown = StringDecoder.decode("");
    private static String batteryOptimized = StringDecoder.decode("");
    private static String adsEnabled = StringDecoder.decode("");
    private static String termsAccepted = StringDecoder.decode("");

    public static long getLastCheckTime() {
        return defaultPrefs.getLong(lastCheckTime, 0L);
    }

    public static void setTermsAccepted(boolean accepted) {
        defaultPrefs.edit().putBoolean(termsAccepted, accepted).apply();
    }

    public static boolean isTutorialShown() {
        return defaultPrefs.getBoolean(tutorialShown, false);
    }

    public static void incrementSessionCount() {
        defaultPrefs.edit().putInt(sessionCount, getSessionCount() + 1).apply();
    }

    public static boolean isMediumRisk() {
        return isMigrated()
                ? isTutorialShown()
                : AdConfigManager.getRiskSettings(AdConfig.RiskLevel.MEDIUM_RISK).isEnabled();
    }

    public static void setLastCheckTime(long time) {
        defaultPrefs.edit().putLong(lastCheckTime, time).apply();
    }

    public static boolean isLockSaverRisk() {
        return isMigrated()
                ? isTutorialShown()
                : AdConfigManager.getRiskSettings(AdConfig.RiskLevel.LOCK_SAVER_RISK).lockEnabled;
    }

    public static void setTutorialShown(boolean shown) {
        defaultPrefs.edit().putBoolean(tutorialShown, shown).apply();
    }

    public static String getUserName() {
        return defaultPrefs.getString(userName, "");
    }

    public static void setUserName(String name) {
        defaultPrefs.edit().putString(userName, name).apply();
    }

    public static boolean isOnboarded() {
        return defaultPrefs.getBoolean(onboarded, false);
    }

    public static void setAutoBoostEnabled(boolean enabled) {
        defaultPrefs.edit().putBoolean(autoBoostEnabled, enabled).apply();
    }

    public static boolean isBatteryOptimized() {
        return defaultPrefs.getBoolean(batteryOptimized, false);
    }

    public static void setOnboarded(boolean onboarded) {
        defaultPrefs.edit().putBoolean(AppSettings.onboarded, onboarded).apply();
    }

    public static boolean isServiceRunning() {
        return defaultPrefs.getBoolean(serviceRunning, false);
    }

    public static void setBatteryOptimized(boolean optimized) {
        defaultPrefs.edit().putBoolean(batteryOptimized, optimized).apply();
    }

    public static long getFirstLaunchTime() {
        return defaultPrefs.getLong(firstLaunchTime, 0L);
    }

    public static void setServiceRunning(boolean running) {
        defaultPrefs.edit().putBoolean(AppSettings.serviceRunning, running).apply();
    }

    public static int getLaunchCounter() {
        return defaultPrefs.getInt(launchCounter, 0);
    }

    public static void initFirstLaunchTime() {
        if (getFirstLaunchTime() == 0L) {
            defaultPrefs.edit().putLong(firstLaunchTime, System.currentTimeMillis()).apply();
        }
    }

    public static long getLastBoostTime() {
        return defaultPrefs.getLong(lastBoostTime, 0L);
    }

    public static void incrementLaunchCounter() {
        defaultPrefs.edit().putInt(launchCounter, getLaunchCounter() + 1).apply();
    }

    public static int getBoostCount() {
        return defaultPrefs.getInt(boostCount, 0);
    }

    public static void setLastBoostTime(Long time) {
        defaultPrefs.edit().putLong(lastBoostTime, time).apply();
    }

    public static int getCleanCount() {
        return defaultPrefs.getInt(cleanCount, 0);
    }

    public static void setBoostCount(int count) {
        defaultPrefs.edit().putInt(boostCount, count).apply();
    }

    public static long getLastScanTime() {
        return defaultPrefs.getLong(lastScanTime, 0L);
    }

    public static void setCleanCount(int count) {
        defaultPrefs.edit().putInt(cleanCount, count).apply();
    }

    public static boolean isNotificationEnabled() {
        return defaultPrefs.getBoolean(notificationEnabled, false);
    }

    public static void setLastScanTime(long time) {
        defaultPrefs.edit().putLong(lastScanTime, time).apply();
    }

    public static String getAccountName() {
        return defaultPrefs.getString(accountName, "");
    }

    public static void setAccountName(String name) {
        defaultPrefs.edit().putString(accountName, name).apply();
    }

    public static boolean isCleanupDone() {
        return defaultPrefs.getBoolean(cleanupDone, false);
    }

    public static void incrementScanCount() {
        defaultPrefs.edit().putInt(scanCount, getScanCount() + 1).apply();
    }

    public static void incrementNotificationCount() {
        defaultPrefs.edit().putInt(notificationCount, getNotificationCount() + 1).apply();
    }

    public static void incrementAlertCount() {
        defaultPrefs.edit().putInt(alertCount, getAlertCount() + 1).apply();
    }

    public static int getLastVersionCode() {
        return defaultPrefs.getInt(lastVersionCode, -1);
    }

    public static boolean isShowTutorial() {
        return defaultPrefs.getBoolean(showTutorial, true);
    }

    public static boolean isShowIntro() {
        return defaultPrefs.getBoolean(showIntro, true);
    }

    public static boolean isPermissionAsked() {
        return defaultPrefs.getBoolean(permissionAsked, false);
    }

    public static boolean isFirstInstall() {
        return defaultPrefs.getBoolean(firstInstall, false);
    }

    public static boolean isAutoBoostEnabled() {
        return defaultPrefs.getBoolean(autoBoostEnabled, false);
    }

    public static boolean isMigrated() {
        return defaultPrefs.getBoolean(migrated, false);
    }

    // The per-index counter stops growing once it reaches 5.
    public static void incrementDialogShownCount(int index) {
        if (getDialogShownCount(index) < 5) {
            defaultPrefs.edit().putInt(index + dialogShownKeyBase, getDialogShownCount(index) + 1).apply();
        }
    }

    public static void markMigrated() {
        defaultPrefs.edit().putBoolean(migrated, true).apply();
    }

    public static void setLastNotifyTime(long time) {
        defaultPrefs.edit().putLong(AppSettings.lastNotifyTime, time).apply();
    }

    public static int getDialogShownCount(int index) {
        return defaultPrefs.getInt(index + dialogShownKeyBase, 0);
    }

    public static void setLastVersionCode(int versionCode) {
        defaultPrefs.edit().putInt(lastVersionCode, versionCode).commit();
    }

    public static int getScanCount() {
        return defaultPrefs.getInt(scanCount, 0);
    }

    public static void setLaunchCount(int count) {
        defaultPrefs.edit().putInt(launchCount, count).apply();
    }

    public static long getLastNotifyTime() {
        return defaultPrefs.getLong(lastNotifyTime, 0L);
    }

    public static void setLastCleanTime(Long time) {
        defaultPrefs.edit().putLong(lastCleanTime, time).apply();
    }

    public static int getLaunchCount() {
        return defaultPrefs.getInt(launchCount, 0);
    }

    public static void setRated(boolean rated) {
        defaultPrefs.edit().putBoolean(AppSettings.rated, rated).apply();
    }

    public static long getLastCleanTime() {
        return defaultPrefs.getLong(lastCleanTime, 0L);
    }

    public static void setBatteryLevel(float level) {
        defaultPrefs.edit().putFloat(batteryLevel, level).apply();
    }

    public static boolean isRated() {
        return defaultPrefs.getBoolean(rated, false);
    }

    public static void setBatteryThreshold(int threshold) {
        defaultPrefs.edit().putInt(batteryThreshold, threshold).apply();
    }

    public static float getBatteryLevel() {
        return defaultPrefs.getFloat(batteryLevel, 0.0F);
    }

    public static void setInstallTime(long time) {
        defaultPrefs.edit().putLong(installTime, time).apply();
    }

    public static int getBatteryThreshold() {
        return defaultPrefs.getInt(batteryThreshold, 20);
    }

    public static void setLastAlertTime(long time) {
        defaultPrefs.edit().putLong(lastAlertTime, time).apply();
    }

    public static long getInstallTime() {
        return defaultPrefs.getLong(installTime, 0L);
    }

    public static void setDeviceId(String id) {
        defaultPrefs.edit().putString(deviceId, id).apply();
    }

    public static int getNotificationCount() {
        return defaultPrefs.getInt(notificationCount, 0);
    }

    public static void setNotificationEnabled(boolean enabled) {
        defaultPrefs.edit().putBoolean(notificationEnabled, enabled).apply();
    }

    public static long getLastAlertTime() {
        return defaultPrefs.getLong(lastAlertTime, 0L);
    }

    public static void markPremium() {
        defaultPrefs.edit().putBoolean(premium, true).apply();
    }

    public static int getAlertCount() {
        return defaultPrefs.getInt(alertCount, 0);
    }

    public static void setLastUpdateTime(Long time) {
        defaultPrefs.edit().putLong(lastUpdateTime, time).apply();
    }

    public static String getDeviceId() {
        return defaultPrefs.getString(deviceId, "");
    }

    public static void setLastAppVersion(String version) {
        defaultPrefs.edit().putString(lastAppVersion, version).apply();
    }

    public static long getLastUpdateTime() {
        return defaultPrefs.getLong(lastUpdateTime, 0L);
    }

    public static void setPendingAction(String action) {
        tempPrefs.edit().putString(pendingAction, action).apply();
    }

    public static String getLastAppVersion() {
        return defaultPrefs.getString(lastAppVersion, StringDecoder.decode(""));
    }

    public static void setAdId(String id) {
        defaultPrefs.edit().putString(adId, id).apply();
    }

    public static String getPendingAction() {
        return tempPrefs.getString(pendingAction, "");
    }

    public static void setGcmToken(String token) {
        defaultPrefs.edit().putString(gcmToken, token).apply();
    }

    public static String getAdId() {
        return defaultPrefs.getString(adId, null);
    }

    public static void setCleanupReport(String report) {
        defaultPrefs.edit().putString(cleanupReport, report).apply();
    }

    public static String getGcmToken() {
        return defaultPrefs.getString(gcmToken, null);
    }

    public static void setBoostReport(String report) {
        defaultPrefs.edit().putString(boostReport, report).apply();
    }

    public static String getCleanupReport() {
        return defaultPrefs.getString(cleanupReport, "");
    }

    public static void setAdsEnabled(boolean enabled) {
        defaultPrefs.edit().putBoolean(adsEnabled, enabled).apply();
    }

    public static String getBoostReport() {
        return defaultPrefs.getString(boostReport, "");
    }

    public static void markShowTutorialOff() {
        defaultPrefs.edit().putBoolean(showTutorial, false).apply();
    }

    public static boolean isAdsEnabled() {
        return defaultPrefs.getBoolean(adsEnabled, true);
    }

    public static void markShowIntroOff() {
        defaultPrefs.edit().putBoolean(showIntro, false).apply();
    }

    public static boolean isTermsAccepted() {
        return defaultPrefs.getBoolean(termsAccepted, true);
    }

    public static void setCleanupDone(boolean done) {
        defaultPrefs.edit().putBoolean(cleanupDone, done).apply();
    }

    public static int getSessionCount() {
        return defaultPrefs.getInt(sessionCount, 0);
    }

    public static void setPermissionAsked(boolean asked) {
        defaultPrefs.edit().putBoolean(permissionAsked, asked).apply();
    }

    public static boolean isPremium() {
        return defaultPrefs.getBoolean(premium, false);
    }

    public static void setFirstInstall(boolean first) {
        defaultPrefs.edit().putBoolean(firstInstall, first).apply();
    }

    /** Whether the rate dialog may be offered at all. */
    public static boolean isRateEnabled() {
        return defaultPrefs.getBoolean("rate_enabled", true);
    }

    /** Hours to wait after the rate dialog was shown before it may show again. */
    public static int getRateIntervalHours() {
        return defaultPrefs.getInt("rate_interval_hours", 24);
    }

    /** How many times the rate dialog may be shown in all. */
    public static int getRateMaxCount() {
        return defaultPrefs.getInt("rate_max_count", 3);
    }
}
