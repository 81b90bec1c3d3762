package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the alarms of the reminders (CleanReminderAlarm, WifiMonitor ...): the intent names the reminder in
 * EXTRA_NAME and the reminder registered under that name handles the alarm.
 */
public class ScanBroadcastReceiver extends BroadcastReceiver {
    /** Meets CleanReminderAlarm.scheduleNext's intent.putExtra(decode(""), decode("")). */
    public static final String EXTRA_NAME = StringDecoder.decode("");

    private static final Map<String, BaseReceiver> REMINDERS = new HashMap<>();

    public static synchronized void register(String name, BaseReceiver reminder) {
        REMINDERS.put(name, reminder);
    }

    private static synchronized BaseReceiver find(String name) {
        return REMINDERS.get(name);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseReceiver reminder = find(intent.getStringExtra(EXTRA_NAME));
        if (reminder != null) {
            reminder.handleAlarm(context, intent);
        }
    }
}
