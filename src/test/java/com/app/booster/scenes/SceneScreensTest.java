package com.app.booster.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.milavia.ad.sdk.FunAdSdk;
import com.xyz.dom.R;
import com.xyz.dom.activity.JGSFlowAnimationActivity;
import com.xyz.dom.activity.JGSFlowInsertActivity;
import com.xyz.dom.activity.JGSFlowResultActivity;
import com.xyz.dom.activity.JGSFlowStartActivity;
import com.xyz.dom.activity.JGSFlowVideoActivity;
import com.xyz.dom.activity.JGSOrderUBAActivity;
import com.xyz.dom.activity.JGSOrderUWActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

import app.booster.core.AccelerateType;
import app.booster.core.AdManager;
import app.booster.core.CleanReminderAlarm;
import app.booster.core.DeviceStateReceiver;
import app.booster.core.EventReceiver;
import app.booster.core.OrderLauncher;
import app.booster.core.ScanBroadcastReceiver;
import app.booster.core.SettingsManager;
import app.booster.core.UnlockResultFragment;

/**
 * The scene triggers (device events, installs and Wi-Fi, the ad broadcast, the clean reminder's alarm) and the scene
 * screens they open: the flow (open ad, video, insert, result), the unlock boost and the clean pop-up.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void orderOpensFlowThatShowsItsAdAndGoesOnToTheCleanAnimation() {
        ShadowSettings.setCanDrawOverlays(true);
        // the ad broadcast reaches EventReceiver (manifest), whose scene rule answers with its key, a hidden name:
        // it starts no order
        app.sendBroadcast(new Intent(AdManager.broadcastAction).setClass(app, EventReceiver.class));
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());

        // the order that the receivers start for a scene
        OrderLauncher.startOrder(app, "memory");
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(JGSFlowStartActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<JGSFlowStartActivity> controller = Robolectric.buildActivity(JGSFlowStartActivity.class, open).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        JGSFlowStartActivity screen = controller.get();
        assertEquals("the open ad is on screen", 1, ((ViewGroup) screen.findViewById(R.id.ad_container)).getChildCount());
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());

        // back from the ad's page: the flow goes on to the clean animation with the scene it was started for
        controller.pause().stop().restart().start().resume();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(JGSFlowAnimationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("memory", next.getStringExtra(OrderLauncher.EXTRA_SOURCE));
        assertTrue(screen.isFinishing());
    }

    /**
     * Screen-on, unlock, power and battery-low reach DeviceStateReceiver as the manifest registers it; it tells the
     * intents it acts on by a hidden action and extras, takes none of these, and starts no scene.
     */
    @Test
    public void deviceEventsReachTheStateReceiverWhichTakesNoneAndStartsNoScene() {
        ShadowSettings.setCanDrawOverlays(true);
        for (String action : new String[]{Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT,
                Intent.ACTION_POWER_CONNECTED, Intent.ACTION_BATTERY_LOW}) {
            app.sendBroadcast(new Intent(action).setClass(app, DeviceStateReceiver.class));
        }
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    /**
     * An install or removal reaches no receiver (the package receivers listen for hidden actions), and a Wi-Fi change
     * reaches WifiMonitor, which asks for the Wi-Fi manager under a hidden name and stops: no scene opens.
     */
    @Test
    public void installAndWifiChangesOpenNoScene() {
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        ShadowLooper.idleMainLooper();
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        NullPointerException stop = assertThrows(NullPointerException.class, ShadowLooper::idleMainLooper);
        assertEquals("getWifiSsid", stop.getStackTrace()[0].getMethodName());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    /**
     * The clean reminder's alarm reaches the reminder through ScanBroadcastReceiver, as the reminder addresses it;
     * the reminder counts the launches and arms its next alarm with the alarm manager it asks for under a hidden name
     * (null here), where it stops.
     */
    @Test
    public void cleanReminderAlarmReachesTheReminderWhichStopsArmingTheNext() {
        app.sendBroadcast(new Intent(app, ScanBroadcastReceiver.class)
                .putExtra(ScanBroadcastReceiver.EXTRA_NAME, CleanReminderAlarm.DEFAULT_TEXT));
        NullPointerException stop = assertThrows(NullPointerException.class, ShadowLooper::idleMainLooper);
        assertEquals("scheduleNext", stop.getStackTrace()[0].getMethodName());
        assertEquals(CleanReminderAlarm.class.getName(), stop.getStackTrace()[0].getClassName());
        assertTrue(Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms().isEmpty());
    }

    @Test
    public void videoScreenWithoutFillGoesOnToTheInsertAd() {
        Intent video = new Intent(app, JGSFlowVideoActivity.class).putExtra(OrderLauncher.EXTRA_SOURCE, "memory");
        FunAdSdk.noFill = true;
        JGSFlowVideoActivity screen;
        try {
            screen = Robolectric.buildActivity(JGSFlowVideoActivity.class, video).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } finally {
            FunAdSdk.noFill = false;
        }
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(JGSFlowInsertActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resultScreenShowsItsAdAndCloses() {
        Intent result = new Intent(app, JGSFlowResultActivity.class).putExtra(OrderLauncher.EXTRA_SOURCE, "memory");
        JGSFlowResultActivity screen = Robolectric.buildActivity(JGSFlowResultActivity.class, result).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("the result ad is on screen", 1, ((ViewGroup) screen.findViewById(R.id.ad_layout)).getChildCount());
        assertNotNull("the close button has a mark", ((ImageView) screen.findViewById(R.id.iv_close)).getDrawable());
        screen.findViewById(R.id.iv_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void orderIsRefusedWhereTheSystemForbidsScreensFromTheBackground() {
        ShadowSettings.setCanDrawOverlays(false);
        OrderLauncher.startOrder(app, "memory");
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unlockBoostShowsItsTipAndAdAndItsButtonLeadsToTheResult() {
        SettingsManager.getInstance().setUnlockIndex(1); // the next tip is the temperature one
        Intent intent = new Intent(app, JGSOrderUBAActivity.class);
        JGSOrderUBAActivity screen = Robolectric.buildActivity(JGSOrderUBAActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.unlock_boot_app_head_text_tempature_up),
                ((TextView) screen.findViewById(R.id.tv_tips_1)).getText().toString());
        String countdown = ((TextView) screen.findViewById(R.id.tv_boot_to_app)).getText().toString();
        assertTrue(countdown, countdown.startsWith(app.getString(R.string.unlock_boot_app_btn_text_tempature_up_time, "")));
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.render_ad_layout)).getChildCount());

        screen.findViewById(R.id.tv_boot_to_app).performClick();
        ShadowLooper.idleMainLooper();
        Fragment result = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(result), result instanceof UnlockResultFragment);
        for (int text : new int[]{R.id.unlock_result_title_view, R.id.unlock_result_content_view, R.id.unlock_result_tip_view}) {
            assertFalse(((TextView) result.getView().findViewById(text)).getText().toString().isEmpty());
        }
    }

    @Test
    public void cleanPopUpDeepCleanOpensTheAppOnBoost() {
        JGSOrderUWActivity screen = Robolectric.buildActivity(JGSOrderUWActivity.class,
                new Intent(app, JGSOrderUWActivity.class)).setup().get();
        screen.findViewById(R.id.tx_right_now_deep_clean).performClick();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                started.getComponent());
        assertEquals(AccelerateType.ACCELERATE_ACC.name(),
                started.getStringExtra(AccelerateType.class.getSimpleName()));
        assertTrue(screen.isFinishing());
    }
}
