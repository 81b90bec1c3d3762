package app.booster.core;

import android.util.Log;

/**
 * Logcat logging for package, settings and image code: errors and warnings always, the rest in debug builds.
 */
public final class LogReporter {
    private LogReporter() {
    }

    public static void log(String tag, String message) {
        if (AppConfig.DEBUG_ENABLED) {
            Log.d(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
