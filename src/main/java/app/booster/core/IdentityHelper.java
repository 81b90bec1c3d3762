package app.booster.core;

import android.content.Context;

/**
 * Gives the report module the device's stable id (kept by DeviceIdentity) as its token.
 */
public final class IdentityHelper {
    private static IdentityHelper instance;

    private final Context context;

    private IdentityHelper(Context context) {
        this.context = context;
    }

    public static synchronized IdentityHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IdentityHelper(context.getApplicationContext());
        }
        return instance;
    }

    public String getToken() {
        return DeviceIdentity.getDeviceId(context);
    }
}
