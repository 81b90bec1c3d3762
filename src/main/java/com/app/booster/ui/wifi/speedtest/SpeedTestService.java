package com.app.booster.ui.wifi.speedtest;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.app.booster.R;
import com.app.booster.ui.wifi.speedtest.core.latency.LatencyResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Future;

import app.booster.core.AppSettings2;
import app.booster.core.ExecutorHolder;
import app.booster.core.LatencyCallback;
import app.booster.core.LatencyTester;
import app.booster.core.Logger;
import app.booster.core.NetStats;
import app.booster.core.RandomFileCache;
import app.booster.core.StringDecoder;

/**
 * Bound service of the Wi-Fi scan: measures latency, then download and upload speed against the test server
 * whose address is kept in the app settings, and reports each phase to the scan screen by broadcast.
 */
public class SpeedTestService extends Service {
    private static final String TAG = SpeedTestService.class.getSimpleName();

    /** App setting holding the address of the speed-test server. */
    public static final String KEY_SERVER_URL = "speed_test_server_url";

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

    /** Length of each transfer phase; matches the 4 s progress bar of the module cards. */
    private static final long PHASE_MILLIS = 4000;
    private static final long REPORT_INTERVAL_MILLIS = 500;
    private static final int BUFFER_SIZE = 16 * 1024;
    private static final int TIMEOUT_MILLIS = 5000;

    private final IBinder binder = new LocalBinder();
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;
    private Future<?> running;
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

    /** Runs the timed transfers: download first, then upload. */
    public void startLatencyTest() {
        final String server = getServerUrl();
        if (TextUtils.isEmpty(server)) {
            sendError(getString(R.string.speed_test_no_server));
            return;
        }
        running = ExecutorHolder.getInstance().submit(() -> runTransfers(server));
    }

    public void cancelTests() {
        cancelled = true;
        HttpURLConnection current = connection;
        if (current != null) {
            current.disconnect();
        }
        if (running != null) {
            running.cancel(true);
        }
    }

    private String getServerUrl() {
        return AppSettings2.getInstance().getString(KEY_SERVER_URL, "");
    }

    private void runTransfers(String server) {
        try {
            send(new Intent(ACTION_DOWNLOAD_START));
            long downloadStart = System.currentTimeMillis();
            long downloadSpeed = download(server);
            if (cancelled) {
                return;
            }
            Intent downloaded = speedIntent(ACTION_DOWNLOAD_DONE, downloadSpeed);
            downloaded.putExtra(EXTRA_ELAPSED, System.currentTimeMillis() - downloadStart);
            send(downloaded);
            sendProgress(55, null);

            send(new Intent(ACTION_UPLOAD_START));
            long uploadSpeed = upload(server);
            if (cancelled) {
                return;
            }
            Intent done = speedIntent(ACTION_UPLOAD_DONE, uploadSpeed);
            done.putExtra(EXTRA_TOTAL, System.currentTimeMillis() - startTime);
            send(done);
            sendProgress(100, null);
        } catch (IOException e) {
            Logger.w(TAG, e.toString());
            if (!cancelled) {
                sendError(e.getMessage());
            }
        }
    }

    // Reads the server's response for one phase and returns the bytes per second received.
    private long download(String server) throws IOException {
        HttpURLConnection conn = open(server);
        conn.setRequestMethod("GET");
        long start = System.currentTimeMillis();
        long lastReport = start;
        long total = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (InputStream in = conn.getInputStream()) {
            int read;
            while (!cancelled && System.currentTimeMillis() - start < PHASE_MILLIS && (read = in.read(buffer)) != -1) {
                total += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= REPORT_INTERVAL_MILLIS) {
                    lastReport = now;
                    send(speedIntent(ACTION_DOWNLOAD_SPEED, bytesPerSecond(total, now - start)));
                }
            }
        } finally {
            conn.disconnect();
            connection = null;
        }
        return bytesPerSecond(total, System.currentTimeMillis() - start);
    }

    // Streams the random payload file to the server for one phase and returns the bytes per second sent.
    private long upload(String server) throws IOException {
        RandomAccessFile payload = new RandomFileCache().getCacheFile();
        payload.seek(0);
        HttpURLConnection conn = open(server);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setChunkedStreamingMode(BUFFER_SIZE);
        NetStats.getInstance().reset();
        long start = System.currentTimeMillis();
        long lastReport = start;
        long total = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            try (OutputStream out = conn.getOutputStream()) {
                int read;
                while (!cancelled && System.currentTimeMillis() - start < PHASE_MILLIS && (read = payload.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                    NetStats.getInstance().addBytes(read);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= REPORT_INTERVAL_MILLIS) {
                        lastReport = now;
                        send(speedIntent(ACTION_UPLOAD_SPEED, bytesPerSecond(total, now - start)));
                    }
                }
            }
            conn.getResponseCode();
        } finally {
            conn.disconnect();
            connection = null;
        }
        return bytesPerSecond(total, System.currentTimeMillis() - start);
    }

    private HttpURLConnection open(String server) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(server).openConnection();
        conn.setConnectTimeout(TIMEOUT_MILLIS);
        conn.setReadTimeout(TIMEOUT_MILLIS);
        conn.setUseCaches(false);
        connection = conn;
        return conn;
    }

    private static long bytesPerSecond(long bytes, long millis) {
        return bytes * 1000 / Math.max(millis, 1);
    }

    private Intent speedIntent(String action, long bytesPerSecond) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_SPEED, String.format(Locale.getDefault(), "%.2f", bytesPerSecond * 8 / (1024.0 * 1024.0)));
        intent.putExtra(EXTRA_UNIT, getString(R.string.speed_unit_mbps));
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
