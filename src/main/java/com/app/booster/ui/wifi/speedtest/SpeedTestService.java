package com.app.booster.ui.wifi.speedtest;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.app.booster.R;
import com.app.booster.ui.wifi.speedtest.core.latency.LatencyResult;

import java.util.Collections;
import java.util.List;

import app.booster.core.AbstractSizeFormatter;
import app.booster.core.AppSettings2;
import app.booster.core.Card;
import app.booster.core.CleanTaskFactory;
import app.booster.core.DownloadSpeedTest;
import app.booster.core.FileSpeedTest;
import app.booster.core.LatencyCallback;
import app.booster.core.LatencyTester;
import app.booster.core.Logger;
import app.booster.core.ProgressListener;
import app.booster.core.SpeedTask;
import app.booster.core.StringDecoder;

/**
 * Bound service of the Wi-Fi scan: measures latency (LatencyTester), then download and upload speed (DownloadSpeedTest,
 * FileSpeedTest) against the test server whose address is kept in the app settings, and reports each phase to the
 * scan screen by broadcast, in the speed unit the user chose.
 */
public class SpeedTestService extends Service {
    private static final String TAG = SpeedTestService.class.getSimpleName();

    /** App setting holding the address of the speed-test server. */
    public static final String KEY_SERVER_URL = "speed_test_server_url";

    // actions and extras as SecurityScanActivity.actionReceiver (and onCreate's filter) take them, under its hidden names
    public static final String ACTION_PROGRESS = StringDecoder.decode("");
    public static final String ACTION_DOWNLOAD_START = StringDecoder.decode("");
    public static final String ACTION_DOWNLOAD_SPEED = StringDecoder.decode("");
    public static final String ACTION_DOWNLOAD_DONE = StringDecoder.decode("");
    public static final String ACTION_UPLOAD_START = StringDecoder.decode("");
    public static final String ACTION_UPLOAD_SPEED = StringDecoder.decode("");
    public static final String ACTION_UPLOAD_DONE = StringDecoder.decode("");
    public static final String ACTION_ERROR = StringDecoder.decode("");

    public static final String EXTRA_PROGRESS = StringDecoder.decode("");
    public static final String EXTRA_STATUS = StringDecoder.decode("");
    public static final String EXTRA_ERROR = StringDecoder.decode("");
    public static final String EXTRA_SPEED = StringDecoder.decode("");
    public static final String EXTRA_UNIT = StringDecoder.decode("");
    public static final String EXTRA_ELAPSED = StringDecoder.decode("");
    public static final String EXTRA_TOTAL = StringDecoder.decode("");

    private final IBinder binder = new LocalBinder();
    private volatile boolean cancelled;
    private volatile SpeedTask running;
    private LatencyResult latencyResult;
    private long startTime;

    /** Gives the bound scan screen the service itself. */
    public class LocalBinder extends Binder {
        public SpeedTestService getSpeedTestService() {
            return SpeedTestService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        cancelTests();
        super.onDestroy();
    }

    /** Pings the test server while the security checks run. */
    public void startPingTest() {
        cancelled = false;
        startTime = System.currentTimeMillis();
        String server = getServerUrl();
        if (TextUtils.isEmpty(server)) {
            sendError(getString(R.string.speed_test_no_server));
            return;
        }
        sendProgress(0, null);
        new LatencyTester(Collections.singletonList(server), new LatencyCallback() {
            @Override
            public void onResult(LatencyResult result) {
                latencyResult = result;
                sendProgress(10, null);
            }

            @Override
            public void onFail() {
                sendError(null);
            }
        }).startTest();
    }

    /** Runs the timed speed tests: download first, then upload. */
    public void startLatencyTest() {
        if (TextUtils.isEmpty(getServerUrl())) {
            sendError(getString(R.string.speed_test_no_server));
            return;
        }
        cancelled = false;
        send(new Intent(ACTION_DOWNLOAD_START));
        final SpeedTask download = new DownloadSpeedTest();
        running = download;
        download.start(new TestListener(download, ACTION_DOWNLOAD_SPEED) {
            @Override
            public void onFinished(long totalTime, List<Long> results) {
                Intent downloaded = speedIntent(ACTION_DOWNLOAD_DONE, download.getRxBytes());
                downloaded.putExtra(EXTRA_ELAPSED, totalTime);
                send(downloaded);
                sendProgress(55, null);
                startUploadTest();
            }
        });
    }

    private void startUploadTest() {
        if (cancelled) {
            return;
        }
        send(new Intent(ACTION_UPLOAD_START));
        final SpeedTask upload = new FileSpeedTest(2);
        running = upload;
        upload.start(new TestListener(upload, ACTION_UPLOAD_SPEED) {
            @Override
            public void onFinished(long totalTime, List<Long> results) {
                Intent done = speedIntent(ACTION_UPLOAD_DONE, upload.getTxBytes());
                done.putExtra(EXTRA_TOTAL, System.currentTimeMillis() - startTime);
                send(done);
                sendProgress(100, null);
            }
        });
    }

    public void cancelTests() {
        cancelled = true;
        SpeedTask current = running;
        if (current != null) {
            current.cancel();
        }
    }

    private String getServerUrl() {
        return AppSettings2.getInstance().getString(KEY_SERVER_URL, "");
    }

    /** Reports a test's current speed while it runs and its error, unless the tests were cancelled. */
    private abstract class TestListener implements ProgressListener {
        private final SpeedTask task;
        private final String progressAction;

        TestListener(SpeedTask task, String progressAction) {
            this.task = task;
            this.progressAction = progressAction;
        }

        @Override
        public void onProgress(float progress, long elapsedTime) {
            send(speedIntent(progressAction, task.getSpeed()));
        }

        @Override
        public void onError(Exception e) {
            Logger.w(TAG, e.toString());
            if (!cancelled) {
                sendError(e.getMessage());
            }
        }
    }

    // The speed in the unit the user chose: the value, and the unit text after it.
    private Intent speedIntent(String action, long bytesPerSecond) {
        Card card = CleanTaskFactory.getInstance().createCleanTask();
        String value = ((AbstractSizeFormatter) card).formatDecimal(Math.max(bytesPerSecond, 0L) / (double) card.toBytes(1f));
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_SPEED, value);
        intent.putExtra(EXTRA_UNIT, card.format(bytesPerSecond).substring(value.length()));
        return intent;
    }

    private void sendProgress(int progress, String status) {
        Intent intent = new Intent(ACTION_PROGRESS);
        intent.putExtra(EXTRA_PROGRESS, progress);
        intent.putExtra(EXTRA_STATUS, status);
        send(intent);
    }

    private void sendError(String message) {
        Intent intent = new Intent(ACTION_ERROR);
        intent.putExtra(EXTRA_ERROR, message);
        send(intent);
    }

    private void send(Intent intent) {
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
