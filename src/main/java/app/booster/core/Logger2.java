package app.booster.core;

import android.util.Log;

/**
 * Switchable logcat logging of the order, settings and ad-jump code.
 */
public final class Logger2 {
    public static boolean enabled = AppConfig.LOG_ENABLED;

    private Logger2() {
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
