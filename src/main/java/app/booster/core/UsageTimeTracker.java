package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * 按分钟递减记录剩余时长
 */
public class UsageTimeTracker {

    private final static long SECOND_MS = 1000L;

    private final static long MINUTE_SECONDS = 60L;

    private final static int MINUTE_MS = (int) (MINUTE_SECONDS * SECOND_MS);

    private static volatile UsageTimeTracker instance;

    private Context appContext;

    private boolean stopped = false;

    private boolean scheduled = false;

    private final BroadcastReceiver tickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long elapsed = SystemClock.elapsedRealtime();
            long minutes_since_boot = elapsed / MINUTE_MS;
            PrefStore prefStore = PrefStore.getInstance(context);
            long last_tick_time = prefStore.getLong(startKey(), -1L);
            long usage_duration = 1;
            if (last_tick_time != -1) {
                usage_duration = minutes_since_boot - last_tick_time;
                if (usage_duration < 1) {
                    usage_duration = 1;
                }
            }
            prefStore.setLong(startKey(), minutes_since_boot);
            long remaining_time = prefStore.getLong(UsageTimeTracker.this.totalKey(), -1);
            if (remaining_time > 0) {
                prefStore.setLong(UsageTimeTracker.this.totalKey(), remaining_time - usage_duration);
            }
        }
    };
    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            synchronized (UsageTimeTracker.this) {
                if (stopped) {
                    scheduled = false;
                    return;
                }
            }
            tickReceiver.onReceive(appContext, null);
            ThreadUtils2.postToWorkerDelayed(this, MINUTE_MS);
        }
    };

    private UsageTimeTracker(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static UsageTimeTracker getInstance(Context context) {
        if (instance == null)
            synchronized (UsageTimeTracker.class) {
                if (instance == null)
                    instance = new UsageTimeTracker(context);
            }
        return instance;
    }

    private static final String totalKeyPrefix = StringDecoder.decode("");
    private static final String startKeyPrefix = StringDecoder.decode("");
    private static final String flagKeyPrefix = StringDecoder.decode("");

    private synchronized void scheduleTick() {
        stopped = false;
        if (scheduled) return;
        scheduled = true;
        ThreadUtils2.postToWorkerDelayed(tickTask, MINUTE_MS);
    }

    public void start() {
        scheduleTick();
    }

    public void recordStart(long minutes) {
        PrefStore prefStore = PrefStore.getInstance(appContext);
        if (prefStore.getInt(flagKey(), 0) == 0) {
            prefStore.setLong(totalKey(), minutes);
            prefStore.setLong(startKey(), SystemClock.elapsedRealtime() / MINUTE_MS);
            prefStore.setInt(flagKey(), 1);
        }
    }

    public boolean isTotalEmpty() {
        long total = PrefStore.getInstance(appContext).getLong(totalKey(), 0);
        return total <= 0;
    }

    public void stop() {
        synchronized (this) {
            stopped = true;
        }
    }

    private String totalKey() {
        String pkg_name = appContext.getPackageName();
        return totalKeyPrefix + pkg_name;
    }

    private String startKey() {
        String pkg_name = appContext.getPackageName();
        return startKeyPrefix + pkg_name;
    }

    private String flagKey() {
        String pkg_name = appContext.getPackageName();
        return flagKeyPrefix + pkg_name;
    }
}
