/*
 * Wraps one private preferences file, opened through the application instance, with typed getters
 * and setters per key, so callers need no Context. Reads default to "" for strings and 0 for ints
 * and longs, while each boolean names its own default. Every write goes through apply(), so it is
 * queued rather than finished when the call returns. Two methods do not touch the file: the
 * notification check asks NotificationManagerCompat, and the install check compares the package's
 * install and update times.
 */
package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import com.app.booster.app.BoostApplication;

/**
 * App-wide flags, counters and timestamps kept in one preferences file.
 */
public final class AppPrefs4 {
    private static final String FILE = "app_prefs4";

    private AppPrefs4() {
    }

    /**
     * Each access resolves the Context through BoostApplication.getInstance() rather than taking
     * one from the caller.
     */
    private static Context context() {
        return BoostApplication.getInstance();
    }

    /**
     * The file is looked up on each call rather than cached in a field, so every read or write
     * goes through both context() and prefs().
     */
    private static SharedPreferences prefs() {
        return context().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    private static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    private static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    private static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    private static boolean getBoolean(String key, boolean fallback) {
        return prefs().getBoolean(key, fallback);
    }

    private static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private static String getString(String key) {
        return prefs().getString(key, "");
    }

    private static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Unset string keys read as the empty string, so callers can test isEmpty() on the result.
     */
    public static String getAccountName() { return getString("account_name"); }
    public static void setAccountName(String value) { putString("account_name", value); }
    public static String getAdId() { return getString("ad_id"); }
    public static void setAdId(String value) { putString("ad_id", value); }
    public static String getGcmToken() { return getString("gcm_token"); }
    public static void setGcmToken(String value) { putString("gcm_token", value); }
    public static String getBoostReport() { return getString("boost_report"); }
    public static String getCleanupReport() { return getString("cleanup_report"); }
    public static void setCleanupReport(String value) { putString("cleanup_report", value); }

    /**
     * Each increment reads the stored count, 0 when absent, and writes it plus one, so the first
     * call stores 1 and the third stores 3.
     */
    public static int getAlertCount() { return getInt("alert_count"); }
    public static void incrementAlertCount() { putInt("alert_count", getAlertCount() + 1); }
    public static int getNotificationCount() { return getInt("notification_count"); }
    public static void incrementNotificationCount() { putInt("notification_count", getNotificationCount() + 1); }
    public static int getLaunchCounter() { return getInt("launch_counter"); }
    public static void incrementLaunchCounter() { putInt("launch_counter", getLaunchCounter() + 1); }
    public static int getBoostCount() { return getInt("boost_count"); }
    public static void setBoostCount(int value) { putInt("boost_count", value); }
    public static int getCleanCount() { return getInt("clean_count"); }
    public static void setCleanCount(int value) { putInt("clean_count", value); }
    public static void setUserMode(int value) { putInt("user_mode", value); }

    /**
     * launch_count is a long kept apart from the int launch_counter above; the two keys are
     * written by different methods.
     */
    public static long getLaunchCount() { return getLong("launch_count"); }
    public static void setLaunchCount(long value) { putLong("launch_count", value); }
    public static long getInstallTime() { return getLong("install_time"); }
    public static void setInstallTime(long value) { putLong("install_time", value); }
    public static long getFirstLaunchTime() { return getLong("first_launch_time"); }
    public static long getLastAlertTime() { return getLong("last_alert_time"); }
    public static void setLastAlertTime(long value) { putLong("last_alert_time", value); }
    public static long getLastCheckTime() { return getLong("last_check_time"); }
    public static void setLastCheckTime(long value) { putLong("last_check_time", value); }
    public static long getLastNotifyTime() { return getLong("last_notify_time"); }
    public static void setLastNotifyTime(long value) { putLong("last_notify_time", value); }
    public static long getLastScanTime() { return getLong("last_scan_time"); }
    public static void setLastScanTime(long value) { putLong("last_scan_time", value); }

    /**
     * Only a call that finds no stored value (0) records the current time; later calls keep it, so
     * getFirstLaunchTime() stays at that first value.
     */
    public static void initFirstLaunchTime() {
        if (getFirstLaunchTime() == 0L) {
            putLong("first_launch_time", System.currentTimeMillis());
        }
    }

    /**
     * Unlike the strings, each boolean carries its own default: ad_enabled, lock_screen,
     * show_intro and show_tutorial read true until written, the others false.
     */
    public static boolean isAdEnabled() { return getBoolean("ad_enabled", true); }
    public static void setAdEnabled(boolean value) { putBoolean("ad_enabled", value); }
    public static boolean isFakeWhiteListEnabled() { return getBoolean("fake_white_list", false); }
    public static void setFakeWhiteListEnabled(boolean value) { putBoolean("fake_white_list", value); }
    public static boolean isLockScreenEnabled() { return getBoolean("lock_screen", true); }
    public static void setLockScreenEnabled(boolean value) { putBoolean("lock_screen", value); }
    /** The user has changed the lock screen switch; later defaults no longer apply. */
    public static void prepareLockScreenToggle() { putBoolean("lock_screen_user_set", true); }
    public static boolean isPermissionRequested() { return getBoolean("permission_requested", false); }
    public static void setPermissionRequested(boolean value) { putBoolean("permission_requested", value); }
    public static boolean isShowIntro() { return getBoolean("show_intro", true); }
    /**
     * The intro and tutorial flags can only be turned off from here; no method in this class
     * writes true to them again.
     */
    public static void markShowIntroOff() { putBoolean("show_intro", false); }
    public static boolean isShowTutorial() { return getBoolean("show_tutorial", true); }
    public static void markShowTutorialOff() { putBoolean("show_tutorial", false); }
    /** The charging screen saver switch of the lock screen settings. */
    public static boolean isMediumRisk() { return getBoolean("screen_saver", false); }
    public static void setTutorialShown(boolean value) { putBoolean("screen_saver", value); }
    /**
     * These setters write true only, so once called the flag stays set in the file.
     */
    public static void markMigrated() { putBoolean("screen_saver_user_set", true); }
    public static void markPremium() { putBoolean("premium", true); }
    public static void setTermsAccepted(boolean value) { putBoolean("terms_accepted", value); }
    public static boolean isNotIbuUser() { return getBoolean("not_ibu_user", false); }
    public static void setNotIbuUser(boolean value) { putBoolean("not_ibu_user", value); }

    /**
     * Reads the system's per-app notification setting on each call, not a stored value.
     */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context()).areNotificationsEnabled();
    }

    /** True while the app runs as first installed, not updated over an older version. */
    public static boolean isFirstInstall() {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
            // Android sets both times at install and moves only lastUpdateTime on an update, so
            // equal values mean no update has happened.
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the app is treated as a first install.
            return true;
        }
    }
}
