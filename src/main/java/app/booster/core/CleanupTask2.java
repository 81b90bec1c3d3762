package app.booster.core;

import com.app.booster.app.BoostApplication;

public class CleanupTask2 extends ThrottledTask {
    private static final long DELAY_MS = 500;
    private static final String TAG = CleanupTask2.class.getSimpleName();

    public CleanupTask2(int taskId) {
        this(taskId, null);
    }

    public CleanupTask2(int taskId, ScanListener listener) {
        super(taskId, listener);
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        notifyFinished();
        boolean isWifiSaved = NetworkUtils.isCurrentWifiSaved(BoostApplication.getInstance());
        throttle(startTime, DELAY_MS);
        if (this.cancelled) {
            notifyStarted();
        } else {
            notifyProgress(new TimedValue(true, isWifiSaved));
        }
    }
}
