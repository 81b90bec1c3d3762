/*
 * Singleton preferences store that prefixes each typed key with its type, so an int and a long
 * under the same name land on different entries. It also records the first-run time on first use.
 */
package app.booster.core;

import android.content.SharedPreferences;

import com.app.booster.app.BoostApplication;

/**
 * General app settings store: typed values by key, and the time of the first run.
 */
public class AppSettings2 extends PreferenceStore3 {
    private static final String KEY_FIRST_RUN = "first_run";
    /**
     * volatile lets the double-checked creation in getInstance() publish a fully built instance to
     * other threads.
     */
    private static volatile AppSettings2 instance;

    public static AppSettings2 getInstance() {
        if (instance == null) {
            synchronized (AppSettings2.class) {
                if (instance == null) {
                    instance = new AppSettings2();
                }
            }
        }
        return instance;
    }

    @Override
    public SharedPreferences getPreferences() {
        return openPrefs(BoostApplication.getInstance(), "app_settings2", true);
    }

    /** The time of the first run, recorded on the first call. */
    public long getFirstRun() {
        // Stored under the bare key, not the "long:" prefix, so getLong("first_run", ...) reads a
        // separate entry. A stored 0 reads as absent, so the first call writes the current time
        // and returns it, and later calls return that same value.
        long firstRun = getLong3(KEY_FIRST_RUN, 0L);
        if (firstRun == 0L) {
            firstRun = System.currentTimeMillis();
            setLong(KEY_FIRST_RUN, firstRun);
        }
        return firstRun;
    }

    public int getInt(String key, int fallback) {
        return getInt3("int:" + key, fallback);
    }

    public void putInt(String key, int value) {
        setInt("int:" + key, value);
    }

    public long getLong(String key, long fallback) {
        return getLong3("long:" + key, fallback);
    }

    public void putLong(String key, long value) {
        setLong("long:" + key, value);
    }

    public String getString(String key, String fallback) {
        return getString3("string:" + key, fallback);
    }

    public void putString(String key, String value) {
        setString("string:" + key, value);
    }
}
