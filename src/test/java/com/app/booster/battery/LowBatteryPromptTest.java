/*
 * One Robolectric test sends sticky battery broadcasts at chosen levels and plug states and checks
 * when the low-battery prompt opens. battery sends a level out of 100, runs the main looper and
 * returns the next started activity, or null. The sequence shows that the warning level lies
 * between 25 and 35: being on the charger or already under it gives no prompt, a fall from 35 to
 * 25 off the charger gives one, and 24 after that gives no second. The prompt is then built and
 * its accelerate button is checked to end on a closed-app count, found by collecting every
 * TextView's text.
 */
package com.app.booster.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.booster.core.AppPrefs3;
import app.booster.core.LowBatteryActivity;

/** The battery falls under the first warning level off the charger: the low-battery prompt opens and cleans. */
@RunWith(RobolectricTestRunner.class)
public class LowBatteryPromptTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent battery(int level, int plugged) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        app.sendStickyBroadcast(battery);
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /**
     * Collects the text of every TextView under the view, depth first, into out.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void fallingUnderWarningLevelOpensPromptThatShowsClosedApps() {
        // The BatteryManager capacity is fixed at 25, the same level the prompt is opened at.
        Shadows.shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 25);
        // The first state is on the charger above the warning level, sent before consent so
        // monitoring starts from it.
        battery(40, BatteryManager.BATTERY_PLUGGED_AC);
        AppPrefs3.setPrivacyConfirmed(true);
        BoostApplication.getInstance().initSdks();
        assertNull("no prompt on the charger", battery(25, BatteryManager.BATTERY_PLUGGED_AC));
        // The last level seen was already 25, so unplugging at the same level is not a fall.
        assertNull("no prompt when already under", battery(25, 0));
        // Going back above the warning level off the charger arms the next fall.
        battery(35, 0);
        Intent started = battery(25, 0);
        assertNotNull(started);
        assertEquals(LowBatteryActivity.class.getName(), started.getComponent().getClassName());
        // The prompt opens once per fall, so dropping further to 24 opens nothing.
        assertNull("one prompt per fall", battery(24, 0));

        LowBatteryActivity prompt = Robolectric.buildActivity(LowBatteryActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.low_battery_level, 25),
                ((TextView) prompt.findViewById(R.id.tv_battery_level)).getText().toString());
        assertEquals(app.getString(R.string.low_battery_normal_thirty_str),
                ((TextView) prompt.findViewById(R.id.tv_low_battery_tip)).getText().toString());
        prompt.findViewById(R.id.tv_accelerate).performClick();
        // Advances the looper by four seconds of simulated time so the timed scanning step
        // finishes before the result is checked.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.GONE, prompt.findViewById(R.id.scanning_trash_layout).getVisibility());
        List<String> shown = new ArrayList<>();
        texts(prompt.findViewById(R.id.fl_fragment), shown);
        boolean closedCount = false;
        for (String text : shown) {
            // Putting \d+ in the string's number slot turns it into a pattern that matches the
            // text for any count, such as 7.
            closedCount |= text.matches(app.getString(R.string.closed_app_num, "\\d+"));
        }
        // The collected texts become the failure message, so a miss shows what the fragment
        // displayed instead.
        assertTrue(shown.toString(), closedCount);
    }
}
