package app.booster.core;

import android.util.Log;

/**
 * Switchable logcat logging of the order, settings and ad-jump code.
 */
public final class Logger2 {
    public static boolean enabled = AppConfig.LOG_ENABLED;
    public static boolean b = enabled;

    private Logger2() {
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void a(String tag, String message) {
        log(tag, message);
    }
}
