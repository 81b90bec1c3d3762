/*
 * One Robolectric test drives power changes through sticky battery broadcasts. power sends a level
 * 60 of 100 with the given plugged value, runs the main looper and returns the next started
 * activity, or null. The first unplugged broadcast is sent before agree, so the state registered
 * afterwards starts off the charger. agree stores consent and runs initSdks, after which plugging
 * in opens JGSRCAActivity. Switching the lock screen off in the menu stops later plug-ins from
 * opening anything.
 */
package com.app.booster.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSMenuActivity;
import com.app.booster.app.BoostApplication;
import com.orange.apple.activity.JGSRCAActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.booster.core.AppPrefs3;
import app.booster.core.AppPrefs4;

/** Power connects: the lock-screen manager, armed once the user agreed, opens the charging lock screen. */
@RunWith(RobolectricTestRunner.class)
public class ChargingLockScreenTest {

    /**
     * Each test instance reads the Application that Robolectric creates for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the splash does once the user agrees (its consent dialog's approve button). */
    private void agree() {
        AppPrefs3.setPrivacyConfirmed(true);
        BoostApplication.getInstance().initSdks();
    }

    private Intent power(int plugged) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 60);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        // A sticky broadcast stays as the current battery state, so a receiver registered later is
        // given it at registration.
        app.sendStickyBroadcast(battery);
        ShadowLooper.idleMainLooper();
        // Consumes the started intent, so each call reports only what its own broadcast opened.
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void powerConnectedOpensChargingLockScreenUntilSwitchedOff() {
        power(0);
        agree();
        Intent started = power(BatteryManager.BATTERY_PLUGGED_AC);
        assertNotNull(started);
        assertEquals(JGSRCAActivity.class.getName(), started.getComponent().getClassName());
        assertNull("unplugging opens nothing", power(0));

        JGSMenuActivity menu = Robolectric.buildActivity(JGSMenuActivity.class).setup().get();
        menu.findViewById(R.id.lock_screen_btn).performClick();
        assertFalse(AppPrefs4.isLockScreenEnabled());
        // USB counts as power connected like AC, so this checks that the switch, not the plug
        // type, stops the lock screen.
        assertNull(power(BatteryManager.BATTERY_PLUGGED_USB));
        // Unplugging first makes the next AC broadcast a new connection rather than a repeat of
        // the plugged state.
        power(0);
        assertNull(power(BatteryManager.BATTERY_PLUGGED_AC));
    }
}
