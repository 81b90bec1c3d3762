/*
 * Drives the exit path of the main screen. A first back press shows the in-layout exit dialog, a
 * second hides it, and a third shows it again so that bt_cancel can be pressed. That finishes the
 * main screen and starts the exit screen, which the test then runs until it finishes by itself.
 */
package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.app.booster.ui.activity.JGSExitActivity;
import com.app.booster.ui.activity.JGSMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.booster.core.AppPrefs3;

/** Back on the main screen shows the exit dialog; leaving goes through the exit screen, which closes itself. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Test
    public void backShowsExitDialogAndExitScreenClosesAfterCountdown() throws InterruptedException {
        AppPrefs3.setPrivacyConfirmed(true);
        JGSMainActivity main = Robolectric.buildActivity(JGSMainActivity.class).setup().get();
        main.onBackPressed();
        View dialog = main.findViewById(R.id.exit_dialog);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, dialog.getVisibility());

        main.onBackPressed();
        main.findViewById(R.id.bt_cancel).performClick();
        assertTrue(main.isFinishing());
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(JGSExitActivity.class.getName(), next.getComponent().getClassName());

        JGSExitActivity exit = Robolectric.buildActivity(JGSExitActivity.class, next).setup().get();
        // One second of looper time must not be enough for the exit screen to close.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(exit.isFinishing());
        // the countdown reads the wall clock: five seconds, then the exit screen, then it closes
        long end = System.currentTimeMillis() + 12000;
        // Polls with a 12-second real-time limit. Each pass sleeps 200 ms and then runs 200 ms of
        // looper tasks, so both the wall clock and the looper clock move forward.
        while (!exit.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        // Fails if the screen is still open when the limit runs out.
        assertTrue(exit.isFinishing());
    }
}
