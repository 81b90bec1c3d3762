/*
 * Starts the app through Robolectric from the manifest. It checks that the Application is
 * BoostApplication and that the launch intent names the splash screen, then answers the consent
 * dialog each way. Approving stores the consent flag and, after six seconds of main-looper time,
 * the splash has started the main screen. Declining finishes the splash and leaves the flag unset.
 */
package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.app.booster.app.BoostApplication;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.booster.core.AppPrefs3;

/** The app starts as Android starts it: the Application from the manifest, then the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashAsksConsentThenOpensMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BoostApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.booster");
        assertNotNull(launch);
        assertEquals(JGSSplashActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start, resume and visible, so the consent dialog is already showing
        // when it returns.
        JGSSplashActivity splash = Robolectric.buildActivity(JGSSplashActivity.class, launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        consent.findViewById(R.id.welcome_btn_approve).performClick();
        assertTrue(AppPrefs3.isPrivacyConfirmed());

        // Advances the main looper's clock so that splash tasks delayed by up to six seconds run.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(JGSMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningConsentClosesTheApp() {
        // Built without a launch intent, unlike the first test; the consent dialog is expected all
        // the same.
        JGSSplashActivity splash = Robolectric.buildActivity(JGSSplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.welcome_btn_not_approve).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(AppPrefs3.isPrivacyConfirmed());
    }
}
