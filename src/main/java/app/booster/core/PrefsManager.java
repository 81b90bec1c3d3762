package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.booster.app.BoostApplication;

/**
 * Keeps the state of the saved remote ad config (loaded, when it was saved, a reload under way) and the clean
 * level and max count that AdConfigManager restores at start.
 */
public final class PrefsManager {
    private static final String FILE = "prefs_manager";
    private static final String KEY_CONFIG_LOADED = "config_loaded";
    private static final String KEY_CONFIG_SAVE_TIME = "config_save_time";
    private static final String KEY_CLEAN_LEVEL = "clean_level";
    private static final String KEY_MAX_COUNT = "max_count";
    private static final int DEFAULT_MAX_COUNT = 3;

    private static volatile PrefsManager instance;
    private volatile boolean configLoading;

    private PrefsManager() {
    }

    public static PrefsManager getInstance() {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return BoostApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Whether the remote config was loaded into the rule table in this install. */
    public boolean isConfigLoaded() {
        return prefs().getBoolean(KEY_CONFIG_LOADED, false);
    }

    /** Whether a reload of the saved config is under way. */
    public boolean isConfigLoading() {
        return configLoading;
    }

    /** When the remote config was last saved, or 0. */
    public long getConfigSaveTime() {
        return prefs().getLong(KEY_CONFIG_SAVE_TIME, 0L);
    }

    /** Marks the saved config as loaded into the rule table; a reload under way has ended. */
    public void markConfigLoaded() {
        configLoading = false;
        prefs().edit().putBoolean(KEY_CONFIG_LOADED, true).apply();
    }

    /** Marks the saved config as outdated: a reload is started and is not started twice. */
    public void markConfigExpired() {
        configLoading = true;
        prefs().edit().putBoolean(KEY_CONFIG_LOADED, false).apply();
    }

    public void saveCleanLevel(int level) {
        prefs().edit().putInt(KEY_CLEAN_LEVEL, level).apply();
    }

    public int loadCleanLevel() {
        return prefs().getInt(KEY_CLEAN_LEVEL, 0);
    }

    public void saveMaxCount(int maxCount) {
        prefs().edit().putInt(KEY_MAX_COUNT, maxCount).apply();
    }

    public int loadMaxCount() {
        return prefs().getInt(KEY_MAX_COUNT, DEFAULT_MAX_COUNT);
    }
}
