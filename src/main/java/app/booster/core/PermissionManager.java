/*
 * Builds a runtime permission request with with, addRequestCode and permissions, then sends it
 * with request. A static pending set keyed by the activity's identity and the request code holds
 * back a second request with the same key until onRequestPermissionsResult removes it. The
 * activity has to pass its permission result to onRequestPermissionsResult; otherwise the key
 * stays pending and later requests for it are dropped.
 */
package app.booster.core;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.HashSet;
import java.util.Set;

/**
 * Asks for runtime permissions in a builder style; a request code that is still waiting for its answer is not asked again.
 */
public final class PermissionManager {
    private static final String TAG = PermissionManager.class.getSimpleName();
    /**
     * Shared by every instance, so the waiting state outlives the builder that sent the request.
     */
    private static final Set<String> pending = new HashSet<>();

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(activity);
    }

    public PermissionManager addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionManager permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        // Set.add returns false when the key is already there, and then nothing is asked.
        if (pending.add(key(activity, requestCode))) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /** Ends the waiting request and logs the permissions that were refused. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        pending.remove(key(activity, requestCode));
        // Bounded by both array lengths, so an empty grantResults (as when the dialog is
        // dismissed) only clears the key and logs nothing.
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Logger.log(TAG, permissions[i]);
            }
        }
    }

    private static String key(Activity activity, int requestCode) {
        // Example: an activity with identity hash 12345 and request code 7 gives the key
        // "12345:7".
        return System.identityHashCode(activity) + ":" + requestCode;
    }
}
