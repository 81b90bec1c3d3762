package app.booster.core;

import android.text.TextUtils;

import com.app.booster.ui.wifi.speedtest.SpeedTestService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * One parallel transfer of a speed test: downloads from (type 1) or uploads to (type 2) the speed-test server kept
 * in the app settings until the test stops, counting the bytes moved in NetStats. Worker 0 also takes the test's
 * speed sample every interval, reports progress and finishes the test when its time is up.
 */
public class SpeedWorker implements Runnable {
    /** How long a test transfers; the same as one phase of SpeedTestService. */
    private static final long TEST_MILLIS = 4000;
    private static final int BUFFER_SIZE = 16 * 1024;
    private static final int TIMEOUT_MILLIS = 5000;

    private final SpeedTask task;
    private final SpeedTask.TestConfig config;
    private final ProgressListener callback;
    private final int index;
    private long nextSampleTime;

    public SpeedWorker(SpeedTask task, SpeedTask.TestConfig config, ProgressListener callback, int index) {
        this.task = task;
        this.config = config;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void run() {
        String server = AppSettings2.getInstance().getString(SpeedTestService.KEY_SERVER_URL, "");
        if (TextUtils.isEmpty(server)) {
            fail(new IOException("no speed test server"));
            return;
        }
        nextSampleTime = task.startTime + task.getIntervalMillis();
        try {
            while (running()) {
                if (config.getType() == 2) {
                    upload(server);
                } else {
                    download(server);
                }
            }
            if (index == 0 && !task.isStopped()) {
                task.finish();
            }
        } catch (IOException e) {
            fail(e);
        }
    }

    private boolean running() {
        return !task.isStopped() && !Thread.currentThread().isInterrupted()
                && System.currentTimeMillis() - task.startTime < TEST_MILLIS;
    }

    private void download(String server) throws IOException {
        HttpURLConnection connection = open(server);
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while (running() && (read = in.read(buffer)) != -1) {
                NetStats.getInstance().addBytes(read);
                sample();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void upload(String server) throws IOException {
        HttpURLConnection connection = open(server);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setChunkedStreamingMode(BUFFER_SIZE);
        byte[] buffer = new byte[BUFFER_SIZE];
        new Random().nextBytes(buffer);
        try {
            try (OutputStream out = connection.getOutputStream()) {
                while (running()) {
                    out.write(buffer);
                    NetStats.getInstance().addBytes(buffer.length);
                    sample();
                }
            }
            connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    private HttpURLConnection open(String server) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        connection.setUseCaches(false);
        return connection;
    }

    /** Worker 0 adds the test's speed as a sample once an interval has passed, and reports the progress. */
    private void sample() {
        long now = System.currentTimeMillis();
        if (index != 0 || now < nextSampleTime) {
            return;
        }
        nextSampleTime = now + task.getIntervalMillis();
        task.addSample(task.getSpeed());
        long elapsed = now - task.startTime;
        if (callback != null) {
            callback.onProgress(Math.min(1f, (float) elapsed / TEST_MILLIS), elapsed);
        }
    }

    /** Stops the test and reports the error, once. */
    private void fail(Exception e) {
        synchronized (task) {
            if (task.isStopped()) {
                return;
            }
            task.cancel();
        }
        if (callback != null) {
            callback.onError(e);
        }
    }
}
