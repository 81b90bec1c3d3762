/*
 * Follows the clean screen when storage access is refused. A first instance gets a denial for both
 * permissions and finishes, and AppPrefs3 remembers the refusal. A second instance built from the
 * same intent then shows a dialog leading to the app's settings, and the result coming back from
 * settings starts the scan. waitFor polls for up to 15 seconds, idling the main looper 100 ms per
 * round, and returns without failing, so the caller asserts afterwards.
 */
package com.app.booster.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.booster.core.AppPrefs3;
import app.booster.core.CleanActivity;

/** The clean screen without storage access: refused, it closes; refused for good, it sends the user to settings. */
@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        // The loop ends on success or at the deadline, whichever comes first.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked so the helper needs no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    private static String scanningText(Activity clean) {
        return ((TextView) clean.findViewById(R.id.scanning_data)).getText().toString();
    }

    @Test
    public void refusedStorageClosesScreenThenSettingsMessageLeadsToScan() {
        // The privacy flag is set before any screen is built, so the screen goes on to its storage
        // request.
        AppPrefs3.setPrivacyConfirmed(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JGSCleanActivity.class);
        JGSCleanActivity first = Robolectric.buildActivity(JGSCleanActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(first).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, given here for both requested permissions.
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertTrue(first.isFinishing());
        // The stored refusal is what makes the next visit show the settings dialog instead of
        // asking again.
        assertTrue(AppPrefs3.isStoragePermissionDenied());

        // Refused for good: the next visit explains and offers the app's settings.
        JGSCleanActivity clean = Robolectric.buildActivity(JGSCleanActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(clean.getString(R.string.access_storage_go_setting_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts an activity, which is the intent the settings result is later
        // delivered for.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent details = Shadows.shadowOf(clean).getNextStartedActivity();
        assertNotNull(details);
        // No scan controller exists while access is still missing.
        assertNull(CleanActivity.getScanController(clean));

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        // Delivering the result for that intent brings the screen back to scanning. The scanning
        // label then fills, a controller exists and the screen stays open.
        Shadows.shadowOf(clean).receiveResult(details, Activity.RESULT_OK, null);
        waitFor(() -> !scanningText(clean).isEmpty());
        assertNotNull(CleanActivity.getScanController(clean));
        assertFalse(clean.isFinishing());
    }
}
