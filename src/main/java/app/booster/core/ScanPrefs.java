package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.booster.app.BoostApplication;

/**
 * Stored values of the report module: the last downloaded stats configuration (JSON) and the last prompt time.
 */
public final class ScanPrefs {
    private static final String FILE = "scan_prefs";

    private ScanPrefs() {
    }

    private static SharedPreferences prefs() {
        return BoostApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return prefs().getString("stats_config", "");
    }

    public static void setToken(String config) {
        prefs().edit().putString("stats_config", config).apply();
    }

    public static long getLastPromptTime() {
        return prefs().getLong("last_prompt_time", 0L);
    }
}
