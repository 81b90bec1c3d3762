package com.app.booster.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.concurrent.TimeUnit;

import com.app.booster.app.BoostApplication;

import app.booster.core.CacheFiles;
import app.booster.core.CleanOperations;
import app.booster.core.TaskQueue;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A queued package download is requested over HTTP by the dispatcher and its result handed back to the queue. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void queuedDownloadIsRequestedAndItsResultReported() throws Exception {
        BoostApplication.getInstance().initSdks();
        // the host reports no free space unless told
        ShadowStatFs.registerStats(BoostApplication.getInstance().getCacheDir(), 1000, 1000, 1000);
        server.enqueue(new MockResponse().setBody("package bytes"));
        CleanOperations.CleanRequest request = new CleanOperations.CleanRequest();
        request.packageName = "com.example.game";
        request.path = server.url("/game.apk").toString();
        request.size = "package bytes".length();
        request.actionName = "install";
        TaskQueue queue = TaskQueue.getInstance();
        assertTrue(queue.enqueue(CacheFiles.joinPath(request.packageName, request.path), request));
        assertTrue(queue.promote());
        long end = System.currentTimeMillis() + 10000;
        while (!queue.isIdle() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // the result came back to the queue and the server was asked for the file
        assertTrue(queue.isIdle());
        assertEquals("/game.apk", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // the response header check reads hidden header names, so the body is refused (492) and the part removed
        assertFalse(CacheFiles.fileFor(request.path, request.packageName).exists());
    }

    @Test
    public void queueRefusesMismatchedKeysAndDuplicates() {
        CleanOperations.CleanRequest request = new CleanOperations.CleanRequest();
        request.packageName = "com.example.other";
        request.path = server.url("/other.apk").toString();
        TaskQueue queue = new TaskQueue(1);
        assertFalse(queue.enqueue("com.example.other", request));
        String key = CacheFiles.joinPath(request.packageName, request.path);
        assertTrue(queue.enqueue(key, request));
        assertFalse(queue.enqueue(key, request));
        assertTrue(queue.contains(key));
        assertTrue(queue.remove(key));
        assertTrue(queue.isIdle());
    }
}
