package app.booster.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background pool for scans and file work, and the main-thread handler for UI updates.
 */
public final class ThreadManager {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadManager() {
    }

    public static void executeBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void runInBackground(Runnable task) {
        executeBackground(task);
    }

    public static void postMain(Runnable task) {
        MAIN.post(task);
    }

    public static void postMainDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** Posts the task after the delay under a token, so that cancelMessages(token) can drop it. */
    public static void postMainAtTime(Runnable task, String token, long delayMillis) {
        MAIN.postAtTime(task, token, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void cancelMessages(String token) {
        MAIN.removeCallbacksAndMessages(token);
    }

    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
