package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.booster.app.BoostApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsStore2 {

    private static final String PREFS_NAME = StringDecoder.decode("");

    private static final String KEY_LAST_TIME = StringDecoder.decode("");
    private static final String KEY_START_TIME = StringDecoder.decode("");
    private static final String KEY_COUNTER = StringDecoder.decode("");
    private static final String KEY_FLAG = StringDecoder.decode("");
    private static final String KEY_FIRST_RUN = StringDecoder.decode("");
    private static final String KEY_LEVEL = StringDecoder.decode("");
    private static final String KEY_ENABLED = StringDecoder.decode("");

    // <---------------------    CONST VALUE     ---------------------> //
    private static final int DEFAULT_LEVEL = 1;
    private static final String KEY_LEVEL_NAME = StringDecoder.decode("");

    private static SharedPreferences prefs = null;
    private static Context appContext = null;

    public static int getLevel() {
        getPrefs();
        return prefs.getInt(KEY_LEVEL, DEFAULT_LEVEL);
    }

    public static boolean isEnabled() {
        getPrefs();
        return prefs.getBoolean(KEY_ENABLED, true);
    }

    public static long getLastTime() {
        getPrefs();
        return prefs.getLong(KEY_LAST_TIME, 0);
    }

    public static boolean getFlag() {
        getPrefs();
        return prefs.getBoolean(KEY_FLAG, false);
    }

    public static long getStartTime() {
        getPrefs();
        return prefs.getLong(KEY_START_TIME, 0);
    }

    public static int getCounter() {
        getPrefs();
        return prefs.getInt(KEY_COUNTER, 0);
    }

    public static void applyConfig(String updateData) {
        if (TextUtils.isEmpty(updateData)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(updateData);
            int interval = jsonObject.optInt(KEY_LEVEL, 1);
            boolean adEnabled = jsonObject.optBoolean(KEY_ENABLED, true);
            getPrefs();
            prefs.edit().putInt(KEY_LEVEL, interval)
                    .putBoolean(KEY_ENABLED, adEnabled).apply();
        } catch (JSONException ignored) {
        }

    }

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            appContext = BoostApplication.getInstance();
            prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static boolean isFirstRun() {
        getPrefs();
        long firstRunTime = prefs.getLong(KEY_FIRST_RUN, -1);
        return firstRunTime == -1;
    }

    public static void markFirstRun() {
        getPrefs();
        if (prefs.getLong(KEY_FIRST_RUN, -1) == -1) {
            prefs.edit().putLong(KEY_FIRST_RUN, System.currentTimeMillis()).apply();
        }
    }

    public static void setLevel(int level) {
        getPrefs();
        prefs.edit().putInt(KEY_LEVEL, level).apply();
    }

    public static void setLastTime(long time) {
        getPrefs();
        prefs.edit().putLong(KEY_LAST_TIME, time).apply();
    }

    public static void setFlag(boolean flag) {
        getPrefs();
        prefs.edit().putBoolean(KEY_FLAG, flag).apply();
    }

    public static void setStartTime(long time) {
        getPrefs();
        prefs.edit().putLong(KEY_START_TIME, time).apply();
    }

    public static void setCounter(int counter) {
        getPrefs();
        prefs.edit().putInt(KEY_COUNTER, counter).apply();
    }
}
