package com.app.booster.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import com.app.booster.app.BoostApplication;
import com.umeng.analytics.MobclickAgent;

import app.booster.core.AdStatistics;
import app.booster.core.AppAnalytics;
import app.booster.core.AppPrefs4;
import app.booster.core.ConnectivityReceiver;
import app.booster.core.EventTracker;
import app.booster.core.ScheduleReceiver;
import app.booster.core.ServiceClient;
import app.booster.core.UsageReminder;
import app.booster.core.WeeklyPromptChecker;
import dbgc.DService;

/** Events and pings of the screens reach the report service that ServiceClient binds. */
@RunWith(RobolectricTestRunner.class)
public class ReportServiceTest {

    @Before
    public void bindReportService() {
        Application app = RuntimeEnvironment.getApplication();
        DService service = Robolectric.buildService(DService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DService.class), service.onBind(new Intent(app, DService.class)));
    }

    @Test
    public void scheduleAlarmPingsTheServiceWhenTheReportIsDue() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceClient.getInstance(app);
        ShadowLooper.idleMainLooper();
        app.sendBroadcast(new Intent(app, ScheduleReceiver.class));
        ShadowLooper.idleMainLooper();
        assertTrue(DService.getCodes().contains(3));
    }

    @Test
    public void weeklyDeviceEventIsSentOncePerWeek() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceClient.getInstance(app);
        ShadowLooper.idleMainLooper();
        int before = DService.getEvents().size();
        WeeklyPromptChecker checker = new WeeklyPromptChecker(app);
        assertTrue(checker.promptIfDue());
        assertFalse(checker.promptIfDue());
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, DService.getEvents().size());
    }

    @Test
    public void adShowMilestoneGoesToUmengOnceTheSdksStarted() {
        BoostApplication.getInstance().initSdks();
        int before = MobclickAgent.getEvents().size();
        for (int i = 0; i < 4; i++) {
            AdStatistics.getInstance().reportSecondaryEvent();
        }
        assertEquals(before, MobclickAgent.getEvents().size());
        AdStatistics.getInstance().reportSecondaryEvent(); // the fifth ad shown
        assertEquals(before + 1, MobclickAgent.getEvents().size());
    }

    @Test
    public void sdkStartRunsTheReportingTimersListenersAndUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int before = DService.getEvents().size();
        BoostApplication.getInstance().initSdks();
        ShadowLooper.idleMainLooper();
        // the weekly device event goes out at once, the connectivity listener is registered
        assertEquals(before + 1, DService.getEvents().size());
        BroadcastReceiver connectivity = null;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver.getClass().getEnclosingClass() == ConnectivityReceiver.class) {
                connectivity = wrapper.broadcastReceiver;
            }
        }
        // its action and the connectivity service are hidden: handed a change, it finds no network and stops the alarm
        connectivity.onReceive(app, new Intent());

        // the usage timer counts 5 s a tick and reports its first milestone after a minute
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals(65000L, AppPrefs4.getLastScanTime());
        assertEquals(1, AppPrefs4.getCleanCount());
        assertTrue(DService.getEvents().size() > before + 1);

        // the first-day check counts hours; the sixth hour marks the device as a risk and the app runs restricted
        UsageReminder.getHandler().removeMessages(1); // keeps the six idle hours short
        shadowOf(app.getMainLooper()).idleFor(Duration.ofHours(6));
        assertEquals(6, AppPrefs4.getLaunchCounter());
        assertTrue(BoostApplication.clearUpgradeFlag());

        // the event upload started; tracked events are kept in its database (their table name is hidden)
        assertTrue(AppAnalytics.initialized);
        EventTracker.getInstance().trackEvent("clean_done");
        long end = System.currentTimeMillis() + 5000;
        while (!app.getDatabasePath("app_events.db").exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(app.getDatabasePath("app_events.db").exists());
    }
}
