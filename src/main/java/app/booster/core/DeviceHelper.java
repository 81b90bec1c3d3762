package app.booster.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.BatteryManager;

/**
 * Device quirks of the scene screens: the Android 8.0 translucent-window orientation fix and the battery level.
 */
public final class DeviceHelper {
    private DeviceHelper() {
    }

    /**
     * Android 8.0 refuses a fixed orientation on a translucent activity; the scene screens drop theirs there.
     */
    public static void finishWithTransition(Activity activity) {
        try {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } catch (IllegalStateException e) {
            AppLog.verbose(OrderLauncher.TAG, "Orientation not changed: " + e);
        }
    }

    /** The battery level in percent. */
    public static int getBatteryCapacity(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return manager == null ? 0 : manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
