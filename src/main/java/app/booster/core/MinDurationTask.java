package app.booster.core;

public class MinDurationTask extends ThrottledTask {

    private static final String TAG = MinDurationTask.class.getSimpleName();
    private static final long DELAY_MS = 500;

    public MinDurationTask(int taskId) {
        super(taskId, null);
    }

    public MinDurationTask(int taskId, ScanListener progressListener) {
        super(taskId, progressListener);
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        notifyFinished();
        throttle(start, DELAY_MS);
        if (cancelled) {
            notifyStarted();
            return;
        }
        notifyProgress(new TimedValue(true, Boolean.TRUE));
    }
}
