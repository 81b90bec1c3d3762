package app.booster.core;

public abstract class ThrottledTask implements Runnable {
    public volatile boolean cancelled;
    public int taskId;
    public ScanListener listener;

    public ThrottledTask(int taskId, ScanListener listener) {
        this.taskId = taskId;
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    public void resume() {
        cancelled = false;
        ThreadManager.executeBackground(this);
    }

    // Sleeps for the rest of the interval counted from startTime; waits under 100 ms are skipped.
    public void throttle(long startTime, long interval) {
        long remaining = interval - (System.currentTimeMillis() - startTime);
        if (remaining < interval) {
            if (remaining < 100) {
                interval = 0;
            } else {
                interval = remaining;
            }
        }
        if (interval >= 100) {
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public final void notifyStarted() {
        ScanListener current = listener;
        if (current != null) {
            current.onScanStart(taskId);
        }
    }

    public final void notifyProgress(TimedValue group) {
        ScanListener current = listener;
        if (current != null) {
            current.onGroupUpdate(taskId, group);
        }
    }

    public final void notifyFinished() {
        ScanListener current = listener;
        if (current != null) {
            current.onScanStop(taskId);
        }
    }

    public final void notifyResult(TimedValue group) {
        ScanListener current = listener;
        if (current != null) {
            current.onGroupFound(taskId, group);
        }
    }

    public final void setListener(ScanListener listener) {
        this.listener = listener;
    }
}
