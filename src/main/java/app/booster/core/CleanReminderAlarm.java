package app.booster.core;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.app.booster.app.BoostApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class CleanReminderAlarm extends BaseReceiver {
    public static final String DEFAULT_TEXT = "";
    public static final int NOTIFICATION_ID = 200;
    private int thresholdCount = 5;
    private int intervalHours = 8;
    private int launchCount = 0;

    public CleanReminderAlarm(String text, int notificationId) {
        super(text, notificationId);
    }

    private boolean shouldNotify() {
        boolean canShow = (launchCount >= thresholdCount) && canShowReminder();
        return canShow;
    }

    private void parseConfig(String name) {
        try {
            JSONObject obj = new JSONObject(name);
            thresholdCount = obj.getInt(StringDecoder.decode(""));
            intervalHours = obj.getInt(StringDecoder.decode(""));
        } catch (JSONException e) {
        }
    }

    private void loadConfig() {
        String value = AppPrefs2.getValueZ(BoostApplication.getInstance());
        if (value != null) {
            parseConfig(value);
        }
    }

    @Override
    public void showNotification(Context context, String value, String title) {
    }

    @Override
    public void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(
                StringDecoder.decode(""));
        try {
            manager.cancel(NOTIFICATION_ID);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleAlarm(Context context, Intent intent) {
        UsageCounter counter = new UsageCounter();
        counter.refresh();
        launchCount = counter.getCount();
        boolean shouldShow = shouldNotify();
        if (shouldShow) {
            showNotification(BoostApplication.getInstance(), null, null);
        }
        scheduleNext();
    }

    @Override
    public void scheduleNext() {
        loadConfig();
        long delay = intervalHours * 3600000L;
        Intent intent = new Intent(BoostApplication.getInstance(), ScanBroadcastReceiver.class);
        intent.setAction(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));

        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                BoostApplication.getInstance(),
                0,
                intent,
                PendingIntent.FLAG_NO_CREATE
        );
        if (pendingIntent == null) {
            pendingIntent = PendingIntent.getBroadcast(
                    BoostApplication.getInstance(),
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        AlarmManager alarmManager = (AlarmManager) BoostApplication.getInstance().getSystemService(
                StringDecoder.decode(""));
        try {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + delay, pendingIntent);
        } catch (SecurityException e) {
            alarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + delay, pendingIntent);
        }
    }

    public void setLaunchCount(int count) {
        launchCount = count;
    }

    private boolean canShowReminder() {
        return true;
    }
}
