package com.app.booster.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSCleanActivity;
import com.app.booster.ui.activity.JGSMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.booster.core.AppPrefs3;
import app.booster.core.CleanActivity;

/**
 * Junk clean from the home tab: the card opens the clean screen, which asks for storage access and scans.
 * The scan's thread of app memory and residual files stops on hidden strings (README), so the scan never
 * completes here; the test follows the screen as far as the scan runs.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkScanTest {

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static String scanningText(Activity clean) {
        return ((TextView) clean.findViewById(R.id.scanning_data)).getText().toString();
    }

    @Test
    public void homeCardOpensCleanScreenThatAsksForStorageAndScansOnceGiven() throws Exception {
        AppPrefs3.setPrivacyConfirmed(true);
        File root = Environment.getExternalStorageDirectory();
        assertTrue(new File(root, "Download").mkdirs());

        JGSMainActivity main = Robolectric.buildActivity(JGSMainActivity.class).setup().get();
        main.findViewById(R.id.cl_trash_clean).performClick();
        // The first tap asks for access to all files; coming back from there opens the clean screen.
        Intent settings = Shadows.shadowOf(main).getNextStartedActivity();
        Shadows.shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(JGSCleanActivity.class.getName(), started.getComponent().getClassName());

        // Started as the shortcuts start it (the card's hidden extra cancels a notification by a hidden name).
        JGSCleanActivity clean = Robolectric.buildActivity(JGSCleanActivity.class,
                new Intent(main, JGSCleanActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(clean).getLastRequestedPermission();
        assertEquals(20001, request.requestCode);
        assertNull(CleanActivity.getScanController(clean));

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        clean.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        // The screen shows the storage paths its scanners walk.
        waitFor(() -> scanningText(clean).startsWith(root.getParent()));
        assertTrue(scanningText(clean).startsWith(root.getParent()));
    }
}
