package app.booster.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 功能：线程调度封装，提供主线程与工作线程任务投递入口。
 * assert 系列方法在条件不满足时抛出 IllegalStateException。
 */
public class ThreadUtils {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static HandlerThread workerThread = new HandlerThread(StringDecoder.decode(""));
    private static Handler workerHandler;

    static {
        workerThread.setPriority(Thread.NORM_PRIORITY - 2);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    public static void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void assertNotMainThread() {
        if (isMainThread()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static boolean isMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        Looper loop = Looper.myLooper();
        return mainLooper.equals(loop);
    }

    public static Looper getWorkerLooper() {
        return workerThread.getLooper();
    }

    public static void postToWorker(Runnable runnable) {
        if(DebugConfig.debugEnabled) {
            workerHandler.post(new TimedRunnable2(runnable));
        } else {
            workerHandler.post(runnable);
        }
    }

    public static void postToMain(Runnable runnable) {
        if(DebugConfig.debugEnabled) {
            mainHandler.post(new TimedRunnable2(runnable));
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void postToWorkerDelayed(Runnable runnable, int i) {
        if(DebugConfig.debugEnabled) {
            workerHandler.postDelayed(new TimedRunnable2(runnable), i);
        } else {
            workerHandler.postDelayed(runnable, i);
        }
    }

    public static void postToWorkerFront(Runnable runnable) {
        if(DebugConfig.debugEnabled) {
            workerHandler.postAtFrontOfQueue(new TimedRunnable2(runnable));
        } else {
            workerHandler.postAtFrontOfQueue(runnable);
        }
    }

    public static void postToMainDelayed(Runnable runnable, int i) {
        if(DebugConfig.debugEnabled) {
            mainHandler.postDelayed(new TimedRunnable2(runnable), i);
        } else {
            mainHandler.postDelayed(runnable, i);
        }
    }

    public static Handler getWorkerHandler() {
        return workerHandler;
    }
}
