package com.app.booster.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSSecurityResultActivity;
import com.app.booster.ui.activity.JGSSecurityScanActivity;
import com.app.booster.ui.wifi.speedtest.SpeedTestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.booster.core.ScanEngine;
import app.booster.core.ScanEngineFactory;
import app.booster.core.ScanListener;
import app.booster.core.TimedValue;
import app.booster.core.WifiMonitor;

/**
 * The Wi-Fi security scan and the Wi-Fi monitor. The home tab's network card and the scan screen look the
 * connection up under a hidden system service name and find none, and the Wi-Fi checks and the monitor look the
 * Wi-Fi up under another (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkScanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void scanScreenWithoutConnectionHandsOverToResultScreen() {
        SpeedTestService service = Robolectric.buildService(SpeedTestService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SpeedTestService.class), service.onBind(null));
        // opened as the home card opens it; a screen finishing in onCreate is never drawn
        JGSSecurityScanActivity scan = Robolectric.buildActivity(JGSSecurityScanActivity.class,
                new Intent(app, JGSSecurityScanActivity.class)).create().get();
        ShadowLooper.idleMainLooper();
        assertTrue(scan.isFinishing());
        Intent result = Shadows.shadowOf(scan).getNextStartedActivity();
        assertEquals(JGSSecurityResultActivity.class.getName(), result.getComponent().getClassName());

        JGSSecurityResultActivity screen = Robolectric.buildActivity(JGSSecurityResultActivity.class, result).setup().get();
        assertEquals(app.getString(R.string.download), text(screen, R.id.tv_download_unit));
        assertEquals(app.getString(R.string.upload), text(screen, R.id.tv_upload_unit));
        assertEquals(app.getString(R.string.security_result_lock_btn), text(screen, R.id.tv_unlock));
    }

    @Test
    public void checksRunOneAfterAnotherAndStopAtTheWifiLookup() throws InterruptedException {
        // a connection that isn't Wi-Fi: every check is shown, then gives its result; the connectivity check finds none
        List<String> events = run(ScanEngineFactory.create(false), 12);
        assertEquals("[show 0, result 0 true, show 1, result 1 false, show 2, result 2 true, show 3, result 3 true,"
                + " show 4, result 4 true, show 5, result 5 true]", events.toString());
        // on Wi-Fi the saved-network check looks the Wi-Fi up under a hidden service name, and the scan ends there
        assertEquals("[show 0]", run(ScanEngineFactory.create(true), 1).toString());
    }

    @Test
    public void wifiMonitorReactsToWifiChangeOutsideItsInterval() {
        Intent change = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        assertTrue(Shadows.shadowOf(app).getReceiversForIntent(change).stream().anyMatch(r -> r instanceof WifiMonitor));
        // within its interval after the last notice it leaves the network alone
        app.getSharedPreferences("app_prefs2", 0).edit().putLong("wifi_last_notify_time", System.currentTimeMillis()).commit();
        app.sendBroadcast(change);
        ShadowLooper.idleMainLooper();
        // after it, it looks the current network up, which stops at the hidden Wi-Fi service name
        app.getSharedPreferences("app_prefs2", 0).edit().putLong("wifi_last_notify_time", 0).commit();
        app.sendBroadcast(change);
        assertThrows(NullPointerException.class, ShadowLooper::idleMainLooper);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Runs the engine and collects what the checks report, until `count` events came or 10 s passed.
    private static List<String> run(ScanEngine engine, int count) throws InterruptedException {
        List<String> events = new ArrayList<>();
        engine.setListener(new ScanListener() {
            @Override
            public void onScanStart(int index) {
                events.add("cancelled " + index);
            }

            @Override
            public void onScanStop(int index) {
                events.add("show " + index);
            }

            @Override
            public void onGroupFound(int index, TimedValue value) {
            }

            @Override
            public void onGroupUpdate(int index, TimedValue value) {
                events.add("result " + index + " " + value.value);
            }
        });
        engine.start();
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        Thread.sleep(600);
        engine.stop();
        return events;
    }
}
