/*
 * Static helpers that check runtime permissions through ContextCompat and ask for them from an
 * activity or a fragment. hasPermissions and getDeniedPermissions both rest on hasPermission: the
 * first stops at the first missing permission, the second collects every missing one.
 */
package app.booster.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permission checks and requests.
 */
public final class PermissionUtils {
    /** The storage permissions that the scans need. */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty array returns true, since the loop has nothing that can fail.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String[] permissions) {
        // The fragment form sends the answer to the fragment's onRequestPermissionsResult rather
        // than the activity's.
        fragment.requestPermissions(permissions, requestCode);
    }

    /** The permissions of the list not granted yet, or null when all are granted. */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        java.util.List<String> denied = new java.util.ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                denied.add(permission);
            }
        }
        // Returns null, not an empty array, when nothing is missing, so callers must check for
        // null; with only WRITE_EXTERNAL_STORAGE missing the result is a one-element array.
        return denied.isEmpty() ? null : denied.toArray(new String[0]);
    }
}
