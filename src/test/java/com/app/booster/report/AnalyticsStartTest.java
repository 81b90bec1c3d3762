/*
 * Opens the splash screen and checks the analytics SDK stays uninitialized until the privacy
 * dialog's approve button is clicked, after which both its pre-init and init flags are set. An
 * event logged through EventLogger must then arrive in MobclickAgent's recorded list with its
 * boolean flag turned into text.
 */
package com.app.booster.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSSplashActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.booster.core.EventLogger;

/** The analytics SDK starts when the user accepts the privacy terms, and the app's events reach it. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsStartTest {

    @Test
    public void umengStartsOnConsentAndTakesTheAppsEvents() {
        Robolectric.buildActivity(JGSSplashActivity.class).setup();
        // The splash screen has shown its dialog, but without consent the SDK must not have
        // started.
        assertFalse(UMConfigure.initialized);
        ShadowDialog.getLatestDialog().findViewById(R.id.welcome_btn_approve).performClick();
        assertTrue(UMConfigure.preInitialized);
        assertTrue(UMConfigure.initialized);

        // Only events added after this index are checked, so events recorded earlier in the same
        // process don't matter.
        int before = MobclickAgent.getEvents().size();
        EventLogger.getInstance().trackEventWithFlag("clean_done", "auto", true);
        MobclickAgent.Event event = MobclickAgent.getEvents().get(before);
        assertEquals("clean_done", event.id);
        // The boolean true reaches the SDK as the string "true" under the flag's name.
        assertEquals(Collections.singletonMap("auto", "true"), event.attributes);
    }
}
