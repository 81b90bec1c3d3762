package app.booster.core;

import android.util.Log;

/**
 * Logging of the config, data and schedule code: errors always, the rest in debug builds.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void log(String tag, String message) {
        if (AppConfig.DEBUG_ENABLED) {
            Log.d(tag, message);
        }
    }

    public static void debug(String message) {
        log(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logException(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
