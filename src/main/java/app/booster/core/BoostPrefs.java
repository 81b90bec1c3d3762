package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.booster.app.BoostApplication;

public class BoostPrefs {
    private static SharedPreferences prefs = null;
    private static Context appContext = null;

    private static final String PREFS_NAME = StringDecoder.decode("");
    private static final String KEY_LAST_SHOWN= StringDecoder.decode("");
    private static final String KEY_FLAG_ENABLED= StringDecoder.decode("");
    private static final String KEY_COUNT = StringDecoder.decode("");
    private static final String KEY_START_TIME= StringDecoder.decode("");
    private static final String KEY_SESSION_COUNT= StringDecoder.decode("");
    private static final String KEY_LAST_CHECK= StringDecoder.decode("");
    private static final String KEY_LAST_OPEN = StringDecoder.decode("");
    private static final String KEY_NEXT_TIME= StringDecoder.decode("");
    private static final String KEY_ALERT_SHOWN = StringDecoder.decode("");

    private BoostPrefs() {
        // Prevent instantiation
    }

    public static boolean isFlagEnabled() {
        getPrefs();
        return prefs.getBoolean(KEY_FLAG_ENABLED, false);
    }

    public static void setFlagEnabled(boolean enabled) {
        getPrefs();
        prefs.edit().putBoolean(KEY_FLAG_ENABLED, enabled).apply();
    }

    public static int getCount() {
        getPrefs();
        return prefs.getInt(KEY_COUNT, 0);
    }

    public static void resetCount() {
        getPrefs();
        prefs.edit().putInt(KEY_COUNT, 0).apply();
    }

    public static void incrementCount() {
        getPrefs();
        int count = getCount();
        prefs.edit().putInt(KEY_COUNT, count + 1).apply();
    }

    public static long getStartTime() {
        getPrefs();
        return prefs.getLong(KEY_START_TIME, 0);
    }

    public static void setStartTime(long time) {
        getPrefs();
        prefs.edit().putLong(KEY_START_TIME, time).apply();
    }

    public static int getSessionCount() {
        getPrefs();
        return prefs.getInt(KEY_SESSION_COUNT, 1); // default 1 session
    }

    public static void incrementSessionCount() {
        getPrefs();
        int sessionCount = getSessionCount();
        prefs.edit().putInt(KEY_SESSION_COUNT,sessionCount +1).apply();
    }

    public static void resetSessionCount() {
        getPrefs();
        prefs.edit().putInt(KEY_SESSION_COUNT,1).apply();
    }

    public static void setLastCheck(long time) {
        getPrefs();
        prefs.edit().putLong(KEY_LAST_CHECK, time).apply();
    }

    public static long getLastCheck() {
        getPrefs();
        return prefs.getLong(KEY_LAST_CHECK, 0);
    }

    public static long getNextTime() {
        getPrefs();
        return prefs.getLong(KEY_NEXT_TIME, 0);
    }

    public static void setNextTime(long time) {
        getPrefs();
        prefs.edit().putLong(KEY_NEXT_TIME, time).apply();
    }

    public static long getLastShown() {
        getPrefs();
        return prefs.getLong(KEY_LAST_SHOWN, 0);
    }

    public static void setLastShown(long time) {
        getPrefs();
        prefs.edit().putLong(KEY_LAST_SHOWN, time).apply();
    }

    public static long getLastOpen() {
        getPrefs();
        return prefs.getLong(KEY_LAST_OPEN, 0);
    }

    public static void setLastOpen(long time) {
        getPrefs();
        prefs.edit().putLong(KEY_LAST_OPEN, time).apply();
    }

    public static boolean isAlertShown() {
        getPrefs();
        return prefs.getBoolean(KEY_ALERT_SHOWN, false);
    }

    public static void setAlertShown(boolean shown) {
        getPrefs();
        prefs.edit().putBoolean(KEY_ALERT_SHOWN, shown).apply();
    }

    public static SharedPreferences getPrefs() {
        if(prefs == null) {
            appContext = BoostApplication.getInstance();
            prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
