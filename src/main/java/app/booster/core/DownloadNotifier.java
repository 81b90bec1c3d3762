/*
 * A process-wide singleton. notifyTask marks a DownloadTask done right away on the calling thread,
 * then posts one runnable to the main looper. That runnable calls each listener registered at the
 * moment it runs.
 */
package app.booster.core;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered listeners, on the main thread, that a pending download entry has its file.
 */
public final class DownloadNotifier {
    private static final DownloadNotifier INSTANCE = new DownloadNotifier();

    /** Learns of finished download entries. */
    public interface Listener {
        void onTaskReady(DownloadTask task);
    }

    /**
     * A copy-on-write list lets listeners be added or removed, even from inside onTaskReady, while
     * a posted loop is iterating; that loop keeps working on the snapshot it started with. Adding
     * one listener twice makes it get called twice.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadNotifier() {
    }

    public static DownloadNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyTask(final DownloadTask task) {
        // The status is set before posting, so isPendingStatus already returns false while the
        // listeners are still waiting to run.
        task.status = DownloadTask.STATUS_DONE;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onTaskReady(task);
                }
            }
        });
    }
}
