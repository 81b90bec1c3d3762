/*
 * Runs a fixed list of tasks in order inside one background job, giving each the current listener
 * just before it runs. stop() sets a volatile flag that the job checks between tasks, and cancels
 * every task.
 */
package app.booster.core;

import java.util.List;

/**
 * Runs the security-scan tasks one after another on a background thread and reports each to one listener.
 */
public class ScanEngine {
    private final List<ThrottledTask> tasks;
    private ScanListener listener;
    private volatile boolean stopped;

    public ScanEngine(List<ThrottledTask> tasks, ScanListener listener) {
        this.tasks = tasks;
        this.listener = listener;
    }

    public int getModuleCount() {
        return tasks.size();
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    public void start() {
        stopped = false;
        ThreadManager.executeBackground(() -> {
            for (ThrottledTask task : tasks) {
                if (stopped) {
                    return;
                }
                // Clears the cancel flag a previous stop() set, so the engine can be started
                // again.
                task.cancelled = false;
                task.setListener(listener);
                task.run();
            }
        });
    }

    public void stop() {
        stopped = true;
        for (ThrottledTask task : tasks) {
            task.cancel();
        }
    }
}
