package app.booster.core;

import android.provider.Settings;

import com.app.booster.app.BoostApplication;

/**
 * Whether the device has finished its first setup (Settings.Global.DEVICE_PROVISIONED).
 */
public final class DeviceSetup {
    private DeviceSetup() {
    }

    public static boolean isDeviceReady() {
        return Settings.Global.getInt(BoostApplication.getInstance().getContentResolver(),
                Settings.Global.DEVICE_PROVISIONED, 0) == 1;
    }
}
