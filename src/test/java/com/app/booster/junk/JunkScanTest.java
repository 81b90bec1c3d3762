package com.app.booster.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSCleanActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.milavia.ad.sdk.FunAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.booster.core.AppPrefs3;
import app.booster.core.CleanActivity;
import app.booster.core.ResultFragment;
import app.booster.core.SizeFormatter2;

/**
 * Junk clean from the home tab: the card opens the clean screen, which asks for storage access and scans; what a
 * stopped scan leaves on the storage; the result page. The scan's thread of app memory and residual files stops on
 * hidden strings (README), so the scan never completes by itself; the tests follow each step as far as it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkScanTest {

    // A loaded ad reads a hidden preference key that holds another type (README); these tests leave ads out.
    @Before
    public void noAds() {
        FunAdSdk.noFill = true;
    }

    @After
    public void ads() {
        FunAdSdk.noFill = false;
    }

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
        write(new File(root, "Download/a.bin"), 2048);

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

    @Test
    public void aStoppedScanLeavesUserFilesAndStorageRootsAlone() throws Exception {
        AppPrefs3.setPrivacyConfirmed(true);
        File root = Environment.getExternalStorageDirectory();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File[] files = {new File(dcim, "Camera/IMG_0001.jpg"), new File(root, "Music/song.mp3"),
                new File(root, "Documents/notes.txt"), new File(root, "Download/old.apk"), new File(root, "a.tmp"),
                new File(root, "debug.log"), new File(root, ".thumbnails/1.jpg")};
        for (File file : files) {
            write(file, 3000);
        }
        new File(root, "Empty").mkdirs();

        JGSCleanActivity clean = openCleanScreenWithStorageGranted();
        waitFor(() -> scanningText(clean).startsWith(root.getParent()));

        // The scan's end never comes here (app memory and the junk-rule database stop on hidden strings, README):
        // the scan is stopped, which reports its end to the screen the same way (onCancel).
        // The scanners' own rules find none of these (their names are hidden, README), so the screen goes on to its
        // no-junk result, which reads the cleaned size under the key of the analytics' session time.
        ClassCastException stop = assertThrows(ClassCastException.class,
                () -> CleanActivity.getScanController(clean).stop(true));
        assertEquals("getToken", stop.getStackTrace()[1].getMethodName());
        assertEquals(0L, CleanActivity.getScanController(clean).getInfo().getTotalSize());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (File file : files) {
            assertTrue(file.getPath(), file.exists());
        }
    }

    @Test
    public void aScanThatFindsNoJunkOffersOkThatClosesTheScreen() {
        AppPrefs3.setPrivacyConfirmed(true);
        JGSCleanActivity clean = openCleanScreenWithStorageGranted();
        // a scanner's error ends the scan with what was found: nothing, so the screen shows its no-junk view
        clean.onError();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TextView button = clean.findViewById(R.id.main_clean_button);
        assertEquals(clean.getString(R.string.ok), button.getText().toString());
        button.performClick();
        assertTrue(clean.isFinishing());
    }

    @Test
    public void resultPageStartedAsTheCleanScreenStartsItStopsAtHiddenKeys() {
        AppPrefs3.setPrivacyConfirmed(true);
        JGSCleanActivity clean = Robolectric.buildActivity(JGSCleanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JGSCleanActivity.class)).setup().get();
        String size = SizeFormatter2.formatSize(3000);
        ResultFragment page = ResultFragment.newInstance(false, false, true, true,
                clean.getString(R.string.cleaned_str, size), size, clean.getString(R.string.clean_reesult_tip), "",
                R.drawable.ic_clean_result, clean.getString(R.string.junk_clean), clean.getColor(R.color.color_76DC4B));
        clean.findViewById(R.id.cleanResultContainer).setVisibility(View.VISIBLE);
        clean.getSupportFragmentManager().beginTransaction().add(R.id.cleanResultContainer, page).commitAllowingStateLoss();

        // Its arguments all go under one hidden key and none reads back, so the freed size stays hidden; the
        // recommendation then reads a flag under the hidden key that holds the session time (README).
        ClassCastException stop = assertThrows(ClassCastException.class, ShadowLooper::idleMainLooper);
        assertEquals("isFlagP2", stop.getStackTrace()[1].getMethodName());
        assertEquals(1, ((ViewGroup) clean.findViewById(R.id.cleanResultContainer)).getChildCount());
        assertEquals(View.GONE, page.getView().findViewById(R.id.body_container).getVisibility());
    }

    /** Opens the junk clean screen and grants the storage it asks for, which starts its scan. */
    private static JGSCleanActivity openCleanScreenWithStorageGranted() {
        JGSCleanActivity clean = Robolectric.buildActivity(JGSCleanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JGSCleanActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(clean).getLastRequestedPermission();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        clean.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        return clean;
    }

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
