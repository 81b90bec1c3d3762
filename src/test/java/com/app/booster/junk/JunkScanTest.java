package com.app.booster.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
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
import app.booster.core.CheckableItem;
import app.booster.core.CheckableItem2;
import app.booster.core.CleanActivity;
import app.booster.core.JunkAdapter;
import app.booster.core.ResultFragment;
import app.booster.core.SizeFormatter2;

/**
 * Junk clean from the home tab: the card opens the clean screen, which asks for storage access and scans; the
 * user chooses and cleans; the result page. The scan's thread of app memory and residual files stops on hidden
 * strings (README), so the scan never completes by itself; the tests follow each step as far as it runs.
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

    private static boolean showsJunkFound(Activity clean) {
        Drawable background = clean.findViewById(R.id.lottie_layout).getBackground();
        return background instanceof ColorDrawable
                && ((ColorDrawable) background).getColor() == clean.getColor(R.color.color_FF9E30);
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
        // The screen shows the storage paths its scanners walk, and its colour follows the junk found so far
        // (thumbnails: with their folder names hidden, the thumbnail step takes each storage root itself).
        waitFor(() -> scanningText(clean).startsWith(root.getParent()) && showsJunkFound(clean));
        assertTrue(scanningText(clean).startsWith(root.getParent()));
        assertTrue(showsJunkFound(clean));
    }

    @Test
    public void chosenJunkIsCleanedThenTheHandOverToTheResultPageStopsAtAHiddenKey() throws Exception {
        AppPrefs3.setPrivacyConfirmed(true);
        File root = Environment.getExternalStorageDirectory();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        write(new File(dcim, "thumb.jpg"), 3000);
        File keep = new File(root, "Download/keep.bin");
        write(keep, 7000);

        JGSCleanActivity clean = Robolectric.buildActivity(JGSCleanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JGSCleanActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(clean).getLastRequestedPermission();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        clean.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        waitFor(() -> showsJunkFound(clean));

        // The scan's end never comes here (app memory and the junk-rule database stop on hidden strings, README):
        // the scan is stopped, which reports its end to the screen the same way (onCancel).
        CleanActivity.getScanController(clean).stop(true);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ExpandableListView list = clean.findViewById(R.id.expandablaListView);
        JunkAdapter adapter = (JunkAdapter) list.getExpandableListAdapter();
        assertEquals(SizeFormatter2.formatSize(adapter.getTotalSize()),
                ((TextView) clean.findViewById(R.id.main_content).findViewById(R.id.trash_size)).getText().toString());
        TextView cleanButton = clean.findViewById(R.id.main_clean_button);
        assertTrue(cleanButton.isEnabled());

        // Uncheck the group that holds the DCIM folder, then check that folder alone: the button follows.
        int group = -1;
        int child = -1;
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                CheckableItem item = adapter.getChild(g, c);
                if (item instanceof CheckableItem2 && dcim.getPath().equals(((CheckableItem2) item).item.path)) {
                    group = g;
                    child = c;
                }
            }
        }
        assertTrue(group >= 0);
        checkBoxOf(adapter.getGroupView(group, true, null, list)).performClick();
        assertEquals(adapter.getTotalSize() - adapter.getGroup(group).size, adapter.getSelectedSize());
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (g != group && adapter.getGroup(g).isChecked()) {
                checkBoxOf(adapter.getGroupView(g, true, null, list)).performClick();
            }
        }
        assertEquals(0L, adapter.getSelectedSize());
        assertFalse(cleanButton.isEnabled());
        checkBoxOf(adapter.getChildView(group, child, false, null, list)).performClick();
        assertEquals(3000L, adapter.getSelectedSize());
        assertTrue(adapter.getGroup(group).isSelectable());
        assertEquals(clean.getString(R.string.clean_data, 2.9f, "KB"), cleanButton.getText().toString());

        cleanButton.performClick();
        waitFor(() -> !dcim.exists());
        assertFalse(dcim.exists());
        assertTrue(keep.exists());

        // The clean animation counts the freed size up; then the hand-over to the result page reads the size
        // back under the hidden key that the analytics' session time has just taken (README).
        ClassCastException stop = assertThrows(ClassCastException.class,
                () -> ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS));
        assertEquals("getToken", stop.getStackTrace()[1].getMethodName());
        assertEquals(1, AppPrefs3.getJunkCleanCount());
        assertEquals(3000L, AppPrefs3.getTotalCleanedSize());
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

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    private static CheckBox checkBoxOf(View row) {
        ViewGroup group = (ViewGroup) row;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof CheckBox) {
                return (CheckBox) group.getChildAt(i);
            }
        }
        throw new AssertionError("no check box in the row");
    }
}
