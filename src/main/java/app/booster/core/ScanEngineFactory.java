package app.booster.core;

import android.content.Context;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the Wi-Fi security scan: encryption check, connectivity check and the timed checks that follow.
 */
public class ScanEngineFactory {
    private static final int MODULE_ENCRYPTION = 0;
    private static final int MODULE_CONNECTIVITY = 1;
    private static final int MODULE_COUNT = 6;

    public static ScanEngine create(boolean wifi) {
        List<ThrottledTask> tasks = new ArrayList<>();
        // Only a Wi-Fi connection has an encryption setting of its own to check
        tasks.add(wifi ? new CleanupTask2(MODULE_ENCRYPTION) : new DelayedTask2(MODULE_ENCRYPTION));
        tasks.add(new ConnectivityTask(MODULE_CONNECTIVITY));
        for (int module = MODULE_CONNECTIVITY + 1; module < MODULE_COUNT; module++) {
            tasks.add(module % 2 == 0 ? new MinDurationTask(module) : new DelayedTask2(module));
        }
        return new ScanEngine(tasks, null);
    }

    /** Titles of the checking-list rows: the scan modules, then download and upload. */
    public static String[] loadLabels(Context context) {
        return context.getResources().getStringArray(R.array.network_check_items);
    }

    /** Reports whether the device still has an active connection. */
    private static class ConnectivityTask extends ThrottledTask {
        private static final long DELAY_MS = 500;

        ConnectivityTask(int taskId) {
            super(taskId, null);
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            notifyFinished();
            boolean connected = NetworkUtils.isNetworkConnected(BoostApplication.getInstance());
            throttle(start, DELAY_MS);
            if (cancelled) {
                notifyStarted();
            } else {
                notifyProgress(new TimedValue(true, connected));
            }
        }
    }
}
