/*
 * Keeps the running DownloadTask3 objects. Every method locks the tracker itself, so add, remove
 * and size can be called from any thread.
 */
package app.booster.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads of a DownloadStrategy that are running.
 */
public class DownloadTracker {
    private final List<DownloadTask3> running = new ArrayList<>();

    public synchronized void add(DownloadTask3 task) {
        running.add(task);
    }

    public synchronized boolean remove(DownloadTask3 task) {
        // Returns false when the task is not in the list.
        return running.remove(task);
    }

    public synchronized int size() {
        return running.size();
    }
}
