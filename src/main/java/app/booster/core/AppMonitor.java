package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.booster.app.BoostApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * Counters and tag sets of the ad statistics, splash and risk code, in their own preferences file.
 */
public class AppMonitor extends PreferenceStore3 {
    private static volatile AppMonitor instance;

    public static AppMonitor getInstance() {
        if (instance == null) {
            synchronized (AppMonitor.class) {
                if (instance == null) {
                    instance = new AppMonitor();
                }
            }
        }
        return instance;
    }

    @Override
    public SharedPreferences getPreferences() {
        return openPrefs(BoostApplication.getInstance(), "app_monitor", true);
    }

    public int getInt(String key, int fallback) {
        return getInt3("int:" + key, fallback);
    }

    public void putInt(String key, int value) {
        setInt(key, value);
    }

    /** Each value type has its own key space, so an int and a set under one name don't clash. */
    @Override
    public void setInt(String key, int value) {
        super.setInt("int:" + key, value);
    }

    public Set<String> getStringSet(String key) {
        return new HashSet<>(getStringSet2("set:" + key, new HashSet<>()));
    }

    public void putStringSet(String key, Set<String> values) {
        setStringSet("set:" + key, values);
    }
}
