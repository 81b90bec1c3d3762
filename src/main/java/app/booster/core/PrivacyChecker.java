package app.booster.core;

import android.app.KeyguardManager;
import android.content.Context;

/** Tells whether the device's screen is locked. */
public class PrivacyChecker {

    /** True while the keyguard (lock screen) is showing. */
    public static boolean isScreenLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }
}
