/*
 * Forwards info, debug and verbose messages to logcat under the caller's tag, each only while
 * AppConfig.LOG_ENABLED is true; logTrace is a second name for the verbose level.
 */
package app.booster.core;

import android.util.Log;

/**
 * Logging of the battery and device-state monitors.
 */
public final class Logger3 {
    /**
     * Private constructor; all use goes through the static methods.
     */
    private Logger3() {
    }

    public static void logInfo(String tag, String message) {
        if (AppConfig.LOG_ENABLED) {
            Log.i(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (AppConfig.LOG_ENABLED) {
            Log.d(tag, message);
        }
    }

    public static void logTrace(String tag, String message) {
        logVerbose(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        if (AppConfig.LOG_ENABLED) {
            Log.v(tag, message);
        }
    }
}
