package app.booster.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.fl.ad.AdTask;
import com.fl.ad.SyncFLAdLoader;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Runs the queued ad requests of the SyncFLAdLoaders one at a time on the main thread: a loader's request holds the
 * queue until the loader reports it done (loaded, shown or failed) through cancel(), or its screen goes away.
 * Also posts delayed work to the main thread.
 */
public final class TaskScheduler {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final ArrayDeque<AdTask> queue = new ArrayDeque<>();
    private AdTask running;

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    /** Runs the task on the main thread after delayMillis. */
    public static void schedule(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public void enqueue(AdTask task) {
        queue.add(task);
    }

    /** Whether requests wait while none runs, so the queue must be started. */
    public boolean hasPending() {
        return running == null && !queue.isEmpty();
    }

    /** Ends the running request of the loader, if it is the one running, and starts the next request. */
    public void cancel(SyncFLAdLoader loader) {
        if (running != null && running.getLoader() == loader) {
            running = null;
        }
        runNext();
    }

    /** Drops the requests of the screen that goes away, the running one included, and goes on with the others. */
    public void unregister(LifecycleOwner owner) {
        Iterator<AdTask> iterator = queue.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getLoader().getLifecycleOwner() == owner) {
                iterator.remove();
            }
        }
        if (running != null && running.getLoader().getLifecycleOwner() == owner) {
            running = null;
        }
        runNext();
    }

    private void runNext() {
        if (running != null || queue.isEmpty()) {
            return;
        }
        running = queue.poll();
        running.run();
    }
}
