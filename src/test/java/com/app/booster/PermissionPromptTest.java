package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.booster.ui.activity.JGSCleanActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSPermissionActivity;
import com.app.booster.ui.activity.JGSRelayActivity;
import com.milavia.ad.sdk.FunAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.booster.core.AppPrefs3;

/** The permission prompts, the settings relay and the launcher shortcuts of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionPromptTest {

    @Test
    public void permissionScreenAsksForWhatIsMissingAndClosesOnceGranted() {
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        Shadows.shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        ActivityController<JGSPermissionActivity> controller = Robolectric.buildActivity(JGSPermissionActivity.class).setup();
        JGSPermissionActivity screen = controller.get();
        screen.findViewById(R.id.py).performClick();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(screen).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertFalse(screen.isFinishing());
        Shadows.shadowOf(screen).getNextStartedActivity();

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.py).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, Shadows.shadowOf(screen).getNextStartedActivity().getAction());
        Shadows.shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }

    /** Storage refused for good (no rationale): the home tab's dialog goes through the relay to the settings. */
    @Test
    public void relayOpensAppSettingsAndHandsTheReturnBack() {
        AppPrefs3.setPrivacyConfirmed(true);
        JGSMainActivity main = openMainScreenWithoutAd();
        main.getSupportFragmentManager().getFragments().get(0) // the home tab
                .onRequestPermissionsResult(20004, new String[]{""}, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(JGSRelayActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull("registered", main.getPackageManager().resolveActivity(started, 0));
        JGSRelayActivity relay = Robolectric.buildActivity(JGSRelayActivity.class, started).setup().get();
        Intent settings = Shadows.shadowOf(relay).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        Shadows.shadowOf(relay).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(relay.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(relay).getResultCode());
    }

    /** An interrupted request hands back empty arrays: the home tab stays as it was. */
    @Test
    public void interruptedStorageRequestChangesNothing() {
        AppPrefs3.setPrivacyConfirmed(true);
        JGSMainActivity main = openMainScreenWithoutAd();
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        Shadows.shadowOf(main).clearNextStartedActivities();
        home.onRequestPermissionsResult(20002, new String[0], new int[0]); // similar images
        home.onRequestPermissionsResult(20005, new String[0], new int[0]); // picture backup
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void launcherShortcutOpensItsFeature() {
        // the shortcut actions are the package name plus hidden suffixes: here they all fall on the first, junk clean
        AppPrefs3.setPrivacyConfirmed(true);
        ActivityController<JGSMainActivity> controller = Robolectric.buildActivity(JGSMainActivity.class).setup();
        JGSMainActivity main = controller.get();
        Shadows.shadowOf(main).clearNextStartedActivities();
        controller.newIntent(new Intent(main, JGSMainActivity.class).setAction(main.getPackageName()));
        assertEquals(JGSCleanActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static JGSMainActivity openMainScreenWithoutAd() {
        FunAdSdk.noFill = true; // a loaded ad stops the main screen on a hidden key (README)
        JGSMainActivity main = Robolectric.buildActivity(JGSMainActivity.class).setup().get();
        FunAdSdk.noFill = false;
        return main;
    }
}
