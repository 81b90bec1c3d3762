package com.app.booster.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.webkit.WebView;

import androidx.core.app.NotificationCompat;

import com.app.booster.R;
import com.app.booster.service.MyUMNotificationService;
import com.app.booster.service.UmengNotificationService;
import com.app.booster.ui.activity.JGSBatterySaverActivity;
import com.app.booster.ui.activity.JGSCleanActivity;
import com.app.booster.ui.activity.JGSCpuCoolActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSMemBoostActivity;
import com.app.booster.ui.activity.JGSMipushTestActivity;
import com.app.booster.ui.activity.JGSMyPushWebActivity;
import com.app.booster.ui.activity.JGSScanAntivirusActivity;
import com.app.booster.ui.activity.JGSSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.booster.core.NotificationHelper;

/** A push message as the push SDK hands it to the app's message service, up to the screen its click opens. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Hands message to UmengNotificationService and runs the service it forwards to; returns its notifications. */
    private static List<Notification> push(String message) {
        Application app = RuntimeEnvironment.getApplication();
        // the message under the extra the service reads (a hidden name, empty in this copy)
        Intent delivered = new Intent(app, UmengNotificationService.class).putExtra("", message);
        Robolectric.buildService(UmengNotificationService.class, delivered).create().startCommand(0, 1);
        Intent forwarded = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(MyUMNotificationService.class.getName(), forwarded.getComponent().getClassName());
        Robolectric.buildService(MyUMNotificationService.class, forwarded).create().startCommand(0, 1);
        return Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** Opens the push click screen with the notification's intent; returns what it started. */
    private static Intent click(Notification notification) {
        Intent intent = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(JGSMipushTestActivity.class.getName(), intent.getComponent().getClassName());
        JGSMipushTestActivity activity = Robolectric.buildActivity(JGSMipushTestActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aPushedPageIsShownFromItsNotification() {
        List<Notification> posted = push("{\"body\":{\"title\":\"Weekly report\",\"text\":\"All clean\","
                + "\"url\":\"http://127.0.0.1:1/report\"}}");
        assertEquals(1, posted.size());
        assertEquals("Weekly report", posted.get(0).extras.getString(NotificationCompat.EXTRA_TITLE));

        Intent page = click(posted.get(0));
        assertEquals(JGSMyPushWebActivity.class.getName(), page.getComponent().getClassName());
        JGSMyPushWebActivity web = Robolectric.buildActivity(JGSMyPushWebActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:1/report", Shadows.shadowOf(view).getLastLoadedUrl());
        assertEquals("Weekly report", web.getTitle().toString());
    }

    @Test
    public void aPushWithoutPageOpensTheAppAndAnEmptyOneShowsNothing() {
        List<Notification> posted = push("{\"title\":\"Phone is hot\",\"text\":\"Cool it down\"}");
        assertEquals(1, posted.size());
        assertEquals(JGSSplashActivity.class.getName(), click(posted.get(0)).getComponent().getClassName());

        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancelAll();
        assertTrue(push("{\"body\":{}}").isEmpty());
    }

    /**
     * The resident notification: nothing in the app posts it, and its builder stops where it makes the channel on the
     * notification manager asked for by a hidden name (null). Its actions are made before that stop; each opens the
     * splash, which goes on to the main screen and the action's screen.
     */
    @Test
    public void theResidentNotificationsActionsOpenTheirScreensThroughTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertThrows(NullPointerException.class, () -> NotificationHelper.createNotificationBuilder(app));
        // the actions by the request codes the builder gives them: content, boost, clean, cool, battery, virus
        Object[][] actions = {{5000, JGSMainActivity.class}, {5002, JGSMemBoostActivity.class},
                {5003, JGSCleanActivity.class}, {5004, JGSCpuCoolActivity.class}, {5005, JGSBatterySaverActivity.class},
                {5013, JGSScanAntivirusActivity.class}};
        for (Object[] action : actions) {
            PendingIntent pending = PendingIntent.getActivity(app, (Integer) action[0],
                    new Intent(app, JGSSplashActivity.class), PendingIntent.FLAG_NO_CREATE);
            Intent intent = Shadows.shadowOf(pending).getSavedIntent();
            assertEquals(JGSSplashActivity.class.getName(), intent.getComponent().getClassName());
            JGSSplashActivity splash = Robolectric.buildActivity(JGSSplashActivity.class, intent).setup().get();
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                consent.findViewById(R.id.welcome_btn_approve).performClick();
            }
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            assertEquals(((Class<?>) action[1]).getName(),
                    Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
