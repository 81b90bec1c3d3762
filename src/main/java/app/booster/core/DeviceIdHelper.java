package app.booster.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's phone ids: the IMEI of each SIM slot (when the app may read them) and the OAID.
 */
public final class DeviceIdHelper {
    private DeviceIdHelper() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static List<String> getImeiList(Context context) {
        List<String> list = new ArrayList<>();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return list;
        }
        try {
            for (int slot = 0; slot < tm.getPhoneCount(); slot++) {
                String imei = tm.getImei(slot);
                if (!TextUtils.isEmpty(imei)) {
                    list.add(imei);
                }
            }
        } catch (SecurityException e) {
            // Not allowed to read device ids (Android 10 and later, or no permission).
        }
        return list;
    }

    /**
     * The OAID needs the vendors' identifier service (MSA SDK), which this build does not carry: there is none.
     */
    public static String getOaid(Context context) {
        return null;
    }
}
