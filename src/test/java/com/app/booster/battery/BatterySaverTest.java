/*
 * One Robolectric test walks from the home screen to the battery saver. With consent stored, it
 * clicks the home card, checks that the started intent targets JGSBatterySaverActivity, builds
 * that activity from the same intent and searches its whole view tree for a BatteryView.
 * hasBatteryView does the search by recursion.
 */
package com.app.booster.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSBatterySaverActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.view.BatteryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.booster.core.AppPrefs3;

/**
 * The home tab's battery-saver card opens the battery saver with its battery gauge. Its app list and the saving
 * stop in this copy at hidden strings (ProcessCleaner's ActivityManager service name; see README).
 */
@RunWith(RobolectricTestRunner.class)
public class BatterySaverTest {

    /**
     * Depth-first search that returns on the first BatteryView; views that are neither a
     * BatteryView nor a ViewGroup end their branch.
     */
    private static boolean hasBatteryView(View view) {
        if (view instanceof BatteryView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasBatteryView(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void homeCardOpensBatterySaverWithBatteryGauge() {
        // Consent is stored before the main screen is created, so anything it reads during setup
        // already sees it.
        AppPrefs3.setPrivacyConfirmed(true);
        JGSMainActivity main = Robolectric.buildActivity(JGSMainActivity.class).setup().get();
        main.findViewById(R.id.tv_battery_saver).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(JGSBatterySaverActivity.class.getName(), started.getComponent().getClassName());

        JGSBatterySaverActivity saver = Robolectric.buildActivity(JGSBatterySaverActivity.class, started).setup().get();
        // Runs work posted during setup before the view tree is searched.
        ShadowLooper.idleMainLooper();
        assertTrue(hasBatteryView(saver.getWindow().getDecorView()));
        assertFalse(saver.isFinishing());
    }
}
