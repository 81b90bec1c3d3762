package app.booster.core;

import android.util.Log;

public class AppLogger {
    private static final String TAG = StringDecoder.decode("");
    private static boolean enabled = true;

    public static void logInfoDefaultTag(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void logInfoWithTag(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void logErrorDefaultTag(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public static void logErrorWithTag(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    public static void logErrorFixedTag(String message) {
        if (enabled) {
            Log.e(StringDecoder.decode(""), message);
        }
    }

    public static void logWarnDefaultTag(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }

    public static void logWarnWithTag(String tag, String message){
        if (enabled) {
            Log.w(tag, message);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AppLogger.enabled = enabled;
    }

    public static void logError(String message) {
        logErrorDefaultTag(message);
    }
    public static void reportError(String message) {
        logError(message);
    }

}
