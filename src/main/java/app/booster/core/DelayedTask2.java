package app.booster.core;

/**
 * 执行后至少等待指定时长再回调结果
 */
public class DelayedTask2 extends ThrottledTask {
    private static final String TAG = DelayedTask2.class.getSimpleName();
    private static final long MIN_DURATION_MS = 500;

    public DelayedTask2(int taskId) {
        super(taskId, null);
    }

    public DelayedTask2(int taskId, ScanListener scanListener) {
        super(taskId, scanListener);
    }

    @Override
    public void run() {
        long startForFrequencyControl = System.currentTimeMillis();
        notifyFinished();
        throttle(startForFrequencyControl, MIN_DURATION_MS);
        if (cancelled) {
            notifyStarted();
        } else {
            notifyProgress(new TimedValue(true, true));
        }
    }
}
