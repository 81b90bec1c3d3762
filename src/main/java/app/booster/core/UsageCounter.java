package app.booster.core;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.app.booster.app.BoostApplication;

/**
 * Counts how often the app came to the foreground during the last day, read from the usage stats
 * (zero while the app has no usage access).
 */
public class UsageCounter {
    private static final long DAY_MS = 24L * 60L * 60L * 1000L;
    private int count;

    public void refresh() {
        Context context = BoostApplication.getInstance();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        count = 0;
        if (manager == null) {
            return;
        }
        long now = System.currentTimeMillis();
        UsageEvents events = manager.queryEvents(now - DAY_MS, now);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND
                    && context.getPackageName().equals(event.getPackageName())) {
                count++;
            }
        }
    }

    public int getCount() {
        return count;
    }
}
