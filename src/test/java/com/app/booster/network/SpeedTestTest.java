package com.app.booster.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSNetworkResultDetailInfoActivity;
import com.app.booster.ui.activity.JGSSecurityResultActivity;
import com.app.booster.ui.wifi.speedtest.SpeedTestService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.booster.core.AppSettings2;
import app.booster.core.DownloadSpeedTest;
import app.booster.core.FileSpeedTest;
import app.booster.core.ProgressListener;
import app.booster.core.SpeedTask;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The speed test against a server of the test's own, set as the app's speed-test server. The broadcasts of the
 * speed-test service carry their values under hidden action and extra names, which collide (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    /** Each download answer sends 64 KB every 100 ms. */
    private static final long SERVED_BYTES_PER_SECOND = 640 * 1024;

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> uploads = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server.setBodyLimit(0);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("POST".equals(request.getMethod())) {
                    synchronized (uploads) {
                        uploads.add(request);
                    }
                    return new MockResponse();
                }
                return new MockResponse().setBody(new Buffer().write(new byte[8 * 1024 * 1024]))
                        .throttleBody(64 * 1024, 100, TimeUnit.MILLISECONDS);
            }
        });
        server.start();
        AppSettings2.getInstance().putString(SpeedTestService.KEY_SERVER_URL, server.url("/speed").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void serviceRunsPingDownloadAndUploadThenResultShowsThem() throws Exception {
        // bound as the scan screen binds it; the screen starts the ping, then the transfers once its checks are done
        SpeedTestService service = Robolectric.buildService(SpeedTestService.class).create().get();
        service.startPingTest();
        service.startLatencyTest();
        // the download and upload phases end with their times, each phase taking its 4 s
        List<Long> times = new ArrayList<>();
        long end = System.currentTimeMillis() + 20000;
        while (times.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            times.clear();
            try {
                for (Intent sent : Shadows.shadowOf(app).getBroadcastIntents()) {
                    if (sent.getExtras() != null && sent.getExtras().get("") instanceof Long) {
                        times.add(sent.getLongExtra("", 0));
                    }
                }
            } catch (ConcurrentModificationException sentMeanwhile) {
                times.clear(); // the service's threads broadcast while we read: read again
            }
        }
        assertEquals(2, times.size());
        assertTrue(times.get(0) >= 4000 && times.get(0) < 10000);
        assertTrue(times.get(1) >= 8000);
        assertEquals("GET", server.takeRequest().getMethod());
        assertTrue(uploads.size() > 0);

        // the result screen, opened with no speeds (its extras collide), locks the details behind a reward ad,
        // which the ad loader refuses (hidden slot prefix)
        JGSSecurityResultActivity result = Robolectric.buildActivity(JGSSecurityResultActivity.class,
                new Intent(app, JGSSecurityResultActivity.class)).setup().get();
        result.findViewById(R.id.tv_unlock).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.reward_video_load_error_str), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(result).getNextStartedActivity());
        // the details screen looks the connection up under a hidden service name for the internal IP
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(JGSNetworkResultDetailInfoActivity.class,
                new Intent(app, JGSNetworkResultDetailInfoActivity.class)).setup());
    }

    @Test
    public void speedsComeFromTheTransfer() throws Exception {
        // download: 6 parallel answers, each throttled by the server
        DownloadSpeedTest download = new DownloadSpeedTest();
        List<Long> samples = runTest(download);
        assertTrue(samples.size() >= 5);
        long expected = 6 * SERVED_BYTES_PER_SECOND;
        long measured = download.getRxBytes();
        assertTrue("download " + measured + " for " + expected, measured > expected / 2 && measured < expected * 3 / 2);

        // upload: what the server received over the test's 4 s
        FileSpeedTest upload = new FileSpeedTest(2);
        runTest(upload);
        Thread.sleep(500);
        long received = 0;
        synchronized (uploads) {
            for (RecordedRequest request : uploads) {
                received += request.getBodySize();
            }
        }
        measured = upload.getTxBytes();
        assertTrue("upload " + measured + " for " + received, measured > received / 4 / 2 && measured < received / 4 * 3 / 2);
    }

    @Test
    public void aStalledTransferGivesZeroNotACrash() {
        // no byte moved in any sample: no sample lies within half of the mean (TrafficStats2)
        FileSpeedTest test = new FileSpeedTest(1);
        test.addSample(0);
        test.addSample(0);
        test.addSample(0);
        assertEquals(0L, test.getRxBytes());
    }

    private static List<Long> runTest(SpeedTask task) throws InterruptedException {
        List<List<Long>> finished = new ArrayList<>();
        task.start(new ProgressListener() {
            @Override
            public void onProgress(float progress, long elapsedTime) {
            }

            @Override
            public void onFinished(long totalTime, List<Long> results) {
                synchronized (finished) {
                    finished.add(results);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            synchronized (finished) {
                if (!finished.isEmpty()) {
                    return finished.get(0);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the test did not finish");
    }
}
