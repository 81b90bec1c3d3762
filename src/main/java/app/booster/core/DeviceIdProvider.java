package app.booster.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * The device id (kept by DeviceIdentity), the main CPU ABI and the total RAM, for the device reports.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String getDeviceId(Context context) {
        return DeviceIdentity.getDeviceId(context);
    }

    public static String getAbi(Context context) {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
    }

    /** Total RAM in bytes. */
    public static long getRamSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }
}
