package app.booster.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Checks runtime permissions; PermissionState is what a permission request came back with. */
public class PermissionHelper {
    private static PermissionHelper instance;

    /** The answer to a permission request. */
    public enum PermissionState {
        GRANTED,
        DENIED,
        NOT_FOUND
    }

    private PermissionHelper() {
    }

    public static synchronized PermissionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
