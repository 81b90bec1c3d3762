package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Runs one background junk scan round when ScanScheduler's alarm fires and keeps the junk size it found as the
 * size the home page offers to clean. lastRound numbers the rounds since the app started.
 */
public class AutoCleanReceiver extends BroadcastReceiver {
    /** Number of the last scan round, reported when the user comes from it. */
    public static int lastRound;

    @Override
    public void onReceive(Context context, Intent intent) {
        lastRound++;
        final PendingResult pendingResult = goAsync();
        final TrackerConfig[] scan = new TrackerConfig[1];
        scan[0] = Dispatcher.getInstance().startScan(new ScanListener2() {
            @Override
            public void onProgress(CacheType type, long size) {
            }

            @Override
            public void onItemFound(String path, int progress, long size) {
            }

            @Override
            public void onError() {
                pendingResult.finish();
            }

            @Override
            public void onComplete() {
                AppPrefs3.setPendingJunkSize(scan[0].getInfo().getTotalSize());
            }

            @Override
            public void onCancel() {
                pendingResult.finish();
            }
        }, false, false);
    }
}
