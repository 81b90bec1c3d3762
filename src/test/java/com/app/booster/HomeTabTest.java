package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.booster.ui.activity.JGSAppManagerActivity;
import com.app.booster.ui.activity.JGSBatterySaverActivity;
import com.app.booster.ui.activity.JGSCleanActivity;
import com.app.booster.ui.activity.JGSCpuCoolActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSMemBoostActivity;
import com.app.booster.ui.activity.JGSNotificationManagerActivity;
import com.app.booster.ui.activity.JGSPermissionActivity;
import com.app.booster.ui.activity.JGSPictureBackupActivity;
import com.app.booster.ui.activity.JGSScanAntivirusActivity;
import com.app.booster.ui.activity.JGSSimilarImagefilterActivity;
import com.shoveller.wxclean.activity.JGSShortVideoActivity;
import com.shoveller.wxclean.activity.JGSWXCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.booster.core.AppPrefs3;

/** The home tab opens the feature screens from its cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeCardsOpenTheirFeatureScreens() throws InterruptedException {
        AppPrefs3.setPrivacyConfirmed(true);
        JGSMainActivity main = Robolectric.buildActivity(JGSMainActivity.class).setup().get();
        // a card is on the screen, sized, with its feature's word
        ViewGroup junkCard = main.findViewById(R.id.cl_trash_clean);
        assertTrue(junkCard.getGlobalVisibleRect(new Rect()));
        assertEquals(main.getString(R.string.junk_clean), ((TextView) junkCard.getChildAt(0)).getText().toString());
        Object[][] cards = {
                {R.id.cl_mem_boost, JGSMemBoostActivity.class},
                {R.id.cl_cpu_cool, JGSCpuCoolActivity.class},
                {R.id.tv_battery_saver, JGSBatterySaverActivity.class},
                {R.id.cl_virus_check, JGSScanAntivirusActivity.class},
                {R.id.cl_wx_clean, JGSWXCleanActivity.class},
                {R.id.cl_same_pic, JGSSimilarImagefilterActivity.class},
                {R.id.cl_notify_clean, JGSNotificationManagerActivity.class},
                {R.id.cl_pic_recovery, JGSPictureBackupActivity.class},
                {R.id.cl_tiny_video, JGSShortVideoActivity.class},
                {R.id.cl_app_manager, JGSAppManagerActivity.class},
                {R.id.permission_tips, JGSPermissionActivity.class},
        };
        for (Object[] card : cards) {
            Intent started = tap(main, (Integer) card[0]);
            assertEquals(((Class<?>) card[1]).getName(), started == null ? null : started.getComponent().getClassName());
        }
        // the network card finds no connection (its system service name is a hidden string) and stays
        assertEquals(null, tap(main, R.id.cl_net_detect));
        // junk clean first asks for access to all files (its settings action is a hidden string), then opens
        assertEquals(null, tap(main, R.id.cl_trash_clean).getComponent());
        Thread.sleep(600); // a second tap on the same card within half a second is ignored
        assertEquals(JGSCleanActivity.class.getName(), tap(main, R.id.cl_trash_clean).getComponent().getClassName());
    }

    private static Intent tap(JGSMainActivity main, int id) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.findViewById(id).performClick();
        return Shadows.shadowOf(main).getNextStartedActivity();
    }
}
