package com.app.booster.report;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.booster.core.AdReporter;
import app.booster.core.Analytics;
import dbgc.DService;

/**
 * Events of the screens and ad scenes are built into records and reach the report service that ServiceClient
 * binds. One test only: an analytics event stores a time in the preferences that AppSettings reads as text
 * (hidden keys collide), which breaks the next test's application start in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReportingTest {

    @Test
    public void screenAndAdSceneEventsReachTheReportService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DService service = Robolectric.buildService(DService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DService.class), service.onBind(new Intent(app, DService.class)));

        // ad scenes report from a worker thread; the events wait until the service is bound
        AdReporter.reportKeyOnly("clean_dialog");
        AdReporter.reportRaw("clean_dialog");
        long end = System.currentTimeMillis() + 5000;
        while (DService.getEvents().size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, DService.getEvents().size());

        Analytics.reportScreen("home");
        ShadowLooper.idleMainLooper();
        assertEquals(3, DService.getEvents().size());
    }
}
