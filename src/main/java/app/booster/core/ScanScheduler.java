package app.booster.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules the background junk scan rounds: a repeating alarm that wakes AutoCleanReceiver twice a day.
 * Also names the package the app's scan paths are filled in with.
 */
public class ScanScheduler {
    private static final long INTERVAL_MILLIS = AlarmManager.INTERVAL_HALF_DAY;
    private static ScanScheduler instance;

    private final Context context;

    private ScanScheduler(Context context) {
        this.context = context;
    }

    public static synchronized ScanScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new ScanScheduler(context.getApplicationContext());
        }
        return instance;
    }

    /** The app's own package name. */
    public String getPackageName() {
        return context.getPackageName();
    }

    /** Sets (or replaces) the repeating alarm of the scan rounds. */
    public void scheduleScan() {
        Intent intent = new Intent(context, AutoCleanReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + INTERVAL_MILLIS,
                INTERVAL_MILLIS, pendingIntent);
    }
}
