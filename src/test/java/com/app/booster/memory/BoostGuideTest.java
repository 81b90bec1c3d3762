/*
 * Drives the memory boost screen with usage access denied and checks the guide dialog it shows on
 * launch. setUsageAccess sets the usage-stats app-op mode for this app's uid and package, and it
 * must run before launch, because launch builds the screen through create, start and resume, when
 * the access check is made. The test confirms the guide and collects what the screen started. It
 * then relaunches twice to try the two dismissing buttons. Last, it builds the overlay screen from
 * the intent it captured and checks both ways that screen finishes.
 */
package com.app.booster.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSGuideDialogActivity;
import com.app.booster.ui.activity.JGSMemBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.booster.core.GuideDialogBuilder;

/** Without usage access the memory boost screen opens the boost guide; its buttons do what they say. */
@RunWith(RobolectricTestRunner.class)
public class BoostGuideTest {

    /**
     * Every call builds a new screen whose guide becomes the latest dialog that ShadowDialog
     * reports, so each loop pass below sees its own dialog.
     */
    private JGSMemBoostActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(JGSMemBoostActivity.class,
                new Intent(context, JGSMemBoostActivity.class)).setup().get();
    }

    /**
     * The AppOpsManager shadow answers the usage-stats check from the mode set here, and
     * MODE_IGNORED is what makes the screen show the guide.
     */
    private void setUsageAccess(int mode) {
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        Shadows.shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), mode);
    }

    @Test
    public void guideButtonsDoWhatTheySay() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        JGSMemBoostActivity activity = launch();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideDialogBuilder);
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.btn_confirm).performClick();
        assertFalse(guide.isShowing());
        List<Intent> started = new ArrayList<>();
        // Drains the started-activity queue until getNextStartedActivity returns null.
        for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        assertEquals(2, started.size());
        // The two intents can come in either order, so the one with no component is taken as the
        // settings action and the other as the explicit overlay intent.
        Intent settings = started.get(0).getComponent() == null ? started.get(0) : started.get(1);
        Intent overlay = started.get(0).getComponent() == null ? started.get(1) : started.get(0);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        assertEquals(JGSGuideDialogActivity.class.getName(), overlay.getComponent().getClassName());

        // A new screen for each button, so that a dialog already closed by one click cannot hide
        // what the next click does.
        for (int button : new int[]{R.id.btn_cancel, R.id.iv_close}) {
            JGSMemBoostActivity again = launch();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertNull(Shadows.shadowOf(again).getNextStartedActivity());
        }

        JGSGuideDialogActivity tapped = Robolectric.buildActivity(JGSGuideDialogActivity.class, overlay).setup().get();
        tapped.findViewById(R.id.cl_content).performClick();
        assertTrue(tapped.isFinishing());
        JGSGuideDialogActivity left = Robolectric.buildActivity(JGSGuideDialogActivity.class, overlay).setup().get();
        // No tap here: advancing the main looper six seconds runs the delayed work, after which
        // the overlay must have finished by itself.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(left.isFinishing());
    }
}
