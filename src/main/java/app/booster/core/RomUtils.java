package app.booster.core;

import android.os.Build;

/**
 * Which launcher family the device has, for the app icon badge: one that takes the badge through a
 * content provider, and one that takes it through a broadcast.
 */
public final class RomUtils {
    private RomUtils() {
    }

    private static boolean manufacturerIs(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    /** Launchers that read the badge from a content provider call. */
    public static boolean isRomTag1() {
        return manufacturerIs("huawei", "honor");
    }

    /** Launchers that take the badge from a broadcast. */
    public static boolean isRomTag7() {
        return manufacturerIs("samsung", "lg", "htc", "sony", "asus");
    }
}
