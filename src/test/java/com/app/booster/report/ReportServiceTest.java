/*
 * Each test binds a freshly created DService as the service that ServiceClient binds to, then
 * triggers a report path and counts what DService recorded. The paths are a broadcast to
 * ScheduleReceiver, the weekly device check, and the fifth shown ad, which goes to MobclickAgent
 * instead.
 */
package com.app.booster.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.app.booster.app.BoostApplication;
import com.umeng.analytics.MobclickAgent;

import app.booster.core.AdStatistics;
import app.booster.core.ScheduleReceiver;
import app.booster.core.ServiceClient;
import app.booster.core.WeeklyPromptChecker;
import dbgc.DService;

/** Events and pings of the screens reach the report service that ServiceClient binds. */
@RunWith(RobolectricTestRunner.class)
public class ReportServiceTest {

    /**
     * Registers this instance's binder for bindService, so any bind the app makes to DService
     * connects to it.
     */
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
        // Starts the bind; idling the main looper delivers the connection callback before anything
        // is sent.
        ServiceClient.getInstance(app);
        ShadowLooper.idleMainLooper();
        // An explicit broadcast to ScheduleReceiver; afterwards a ping with code 3 must have
        // reached the service.
        app.sendBroadcast(new Intent(app, ScheduleReceiver.class));
        ShadowLooper.idleMainLooper();
        assertTrue(DService.getCodes().contains(3));
    }

    @Test
    public void weeklyDeviceEventIsSentOncePerWeek() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceClient.getInstance(app);
        ShadowLooper.idleMainLooper();
        // The service's event list is read through a static method, so only the growth from this
        // point is checked.
        int before = DService.getEvents().size();
        WeeklyPromptChecker checker = new WeeklyPromptChecker(app);
        // The first check in a week is due and returns true; a second one right after must return
        // false.
        assertTrue(checker.promptIfDue());
        assertFalse(checker.promptIfDue());
        ShadowLooper.idleMainLooper();
        // Only one event was sent, even though the check ran twice.
        assertEquals(before + 1, DService.getEvents().size());
    }

    @Test
    public void adShowMilestoneGoesToUmengOnceTheSdksStarted() {
        // The SDKs must be started first, or the milestone has nowhere to go.
        BoostApplication.getInstance().initSdks();
        int before = MobclickAgent.getEvents().size();
        // The first four shown ads add nothing to the analytics events.
        for (int i = 0; i < 4; i++) {
            AdStatistics.getInstance().reportSecondaryEvent();
        }
        assertEquals(before, MobclickAgent.getEvents().size());
        AdStatistics.getInstance().reportSecondaryEvent(); // the fifth ad shown
        assertEquals(before + 1, MobclickAgent.getEvents().size());
    }
}
