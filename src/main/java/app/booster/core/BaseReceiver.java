package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the reminder receivers (clean reminder alarm, Wi-Fi monitor): a receiver with its reminder's key and
 * notification id, which posts or cancels its reminder notification. By default a broadcast is the reminder's
 * alarm going off: the receiver refreshes what it watches, handles the alarm and arms the next one.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
    /** The reminder's key (its action or text). */
    public final String key;
    /** The reminder's notification id or icon. */
    public final int id;

    public BaseReceiver(String key, int id) {
        this.key = key;
        this.id = id;
    }

    public abstract void showNotification(Context context, String value, String title);

    public abstract void cancelNotification(Context context);

    @Override
    public void onReceive(Context context, Intent intent) {
        refreshWifiConfigs();
        handleAlarm(context, intent);
    }

    /** The reminder's alarm went off; by default the next one is armed. */
    public void handleAlarm(Context context, Intent intent) {
        scheduleNext();
    }

    /** Arms the reminder's next alarm; reminders without an alarm arm nothing. */
    public void scheduleNext() {
    }

    /** Refreshes the state the reminder watches (the Wi-Fi monitor: the configured networks). */
    public void refreshWifiConfigs() {
    }
}
