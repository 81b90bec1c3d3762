/*
 * Checks the app's Room database through its DAOs: cache rows and app entries are written and read
 * back, a main-thread query is refused, and a failing entry insert leaves the cache table usable.
 * All database work goes through onWorker, because a query on the test thread fails with
 * IllegalStateException. Each test gets its database from CleanDatabase.getInstance with the
 * Robolectric application.
 */
package com.app.booster.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.booster.core.AppEntry;
import app.booster.core.CacheDao;
import app.booster.core.CacheEntry;
import app.booster.core.CacheRecord;
import app.booster.core.CleanDatabase;

/** The app's Room database: CacheDao and CleanAdDao store and query rows; Room keeps them off the main thread. */
@RunWith(RobolectricTestRunner.class)
public class RoomDatabaseTest {

    /**
     * Runs the call on a new single-thread executor and blocks on get(), so results come back in
     * order. An exception thrown by the call reaches the test wrapped in ExecutionException.
     */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get();
        } finally {
            // Shutting down in finally ends the worker thread even when get() throws.
            worker.shutdown();
        }
    }

    /**
     * Only package name and path are set; every other field keeps its default value.
     */
    private static CacheRecord record(String pkg, String path) {
        CacheRecord record = new CacheRecord();
        record.packageName = pkg;
        record.path = path;
        return record;
    }

    @Test
    public void cacheAndAppRowsComeBack() throws Exception {
        final CleanDatabase db = CleanDatabase.getInstance(RuntimeEnvironment.getApplication());
        final CacheDao cacheDao = db.cacheDao();
        List<String> pending = onWorker(() -> {
            // Four rows are stored, with two of them under com.a.
            cacheDao.insert(record("com.a", "/a/cache"), record("com.a", "/a/tmp"), record("com.b", "/b/cache"),
                    record("com.c", "/c/cache"));
            List<String> result = new ArrayList<>();
            // Traced: com.c/c/cache drops because its package is not in the first list, and
            // com.a/a/tmp drops because its path is in the second list, which leaves two rows.
            for (CacheRecord r : cacheDao.queryPending(Arrays.asList("com.a", "com.b"), Arrays.asList("/a/tmp"))) {
                result.add(r.packageName + r.path);
            }
            return result;
        });
        // Sorting keeps the assertion independent of the order the query returns rows in.
        Collections.sort(pending);
        assertEquals(Arrays.asList("com.a/a/cache", "com.b/b/cache"), pending);
        // Four rows hold three distinct packages, so the expected list of three means the repeated
        // com.a comes back once.
        List<String> packages = onWorker(cacheDao::getPackageNames);
        Collections.sort(packages);
        assertEquals(Arrays.asList("com.a", "com.b", "com.c"), packages);
        assertEquals(4, (int) onWorker(() -> cacheDao.getAll().size()));

        AppEntry app = new AppEntry();
        app.packageName = "com.game";
        app.label = "Game";
        app.cacheSize = 4096;
        // Insert and read share one worker call, so the read sees the new row.
        List<AppEntry> apps = onWorker(() -> {
            db.cleanAdDao().insert(app);
            return db.cleanAdDao().getAll();
        });
        assertEquals(1, apps.size());
        assertEquals("Game", apps.get(0).label);
        assertEquals(4096, apps.get(0).cacheSize);
    }

    @Test
    public void queriesOnTheMainThreadAreRefused() {
        CleanDatabase db = CleanDatabase.getInstance(RuntimeEnvironment.getApplication());
        try {
            // Robolectric runs the test body as the main thread, so Room rejects this call before
            // it queries.
            db.cacheDao().getAll();
            throw new AssertionError("main-thread query was allowed");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("main thread"));
        }
    }

    /** EntryDaoImpl's SQL is hidden (empty): its insert fails to bind, and its transaction is closed again. */
    @Test
    public void entryDaoStopsAtItsHiddenSqlAndLeavesTheDatabaseUsable() throws Exception {
        final CleanDatabase db = CleanDatabase.getInstance(RuntimeEnvironment.getApplication());
        CacheEntry entry = new CacheEntry();
        entry.setKey("k1");
        // Catching inside the callable returns the exception as a value instead of letting get()
        // wrap it.
        Object outcome = onWorker(() -> {
            try {
                db.entryDao().insert(entry);
                return null;
            } catch (IllegalArgumentException e) {
                return e;
            }
        });
        assertTrue(outcome instanceof IllegalArgumentException);
        // The follow-up query on the worker still runs and finds no cache rows after the failed
        // insert.
        assertEquals(0, (int) onWorker(() -> db.cacheDao().getAll().size()));
    }
}
