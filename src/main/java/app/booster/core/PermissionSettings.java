/*
 * Opens this app's details page in system settings, or the main settings screen when no activity
 * can handle the details intent.
 */
package app.booster.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page where the user grants or revokes this app's permissions.
 */
public final class PermissionSettings {
    private PermissionSettings() {
    }

    public static void open(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback call is not wrapped in a try, so if it also has no handler the
            // exception goes on to the caller.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
