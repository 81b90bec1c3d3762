package app.booster.core;

import android.util.Log;

public class LogUtil {
    public static void logInfo(String content) {
        if (Flags.debugEnabled) {
            Log.i(StringDecoder.decode("OTQ="), content);
        }
    }

    public static void logInfoWithThrowable(String content, Throwable tr) {
        if (Flags.debugEnabled) {
            Log.i(StringDecoder.decode("OTQ="), content, tr);
        }
    }
}
