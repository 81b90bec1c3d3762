package app.booster.core;

import android.os.Looper;

public class MainThreadChecker {

    public static void assertNotMainThread() {
        if (isMainThread()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static boolean isMainThread() {
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        return mainLooper.equals(myLooper);
    }
}
