package app.booster.core;

import android.util.Log;

/**
 * Verbose logging of the scene and order code; the feedback dialog switches it off and on.
 */
public final class AppLog {
    public static boolean enabled = AppConfig.LOG_ENABLED;

    private AppLog() {
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }
}
