package app.booster.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.app.booster.app.BoostApplication;

public class UsageReminder {
    private static final int MSG_CHECK = 1;
    private static final int INTERVAL_MS = 5000;
    private static final long HOUR_MS = 3600000L;
    private static final String CATEGORY = StringDecoder.decode("");
    private static final String TAG = UsageReminder.class.getSimpleName();

    private static ReminderHandler handler = new ReminderHandler();

    public static boolean checkUsage(int cleanCount) {
        return showUsageReminders(cleanCount);
    }

    public static boolean checkElapsed(int boostCount) {
        return showElapsedReminders(boostCount);
    }

    public static ReminderHandler getHandler() {
        return handler;
    }

    private static boolean showElapsedReminders(int boostCount) {
        long elapsed = System.currentTimeMillis() - AppSettings2.getInstance().getFirstRun();
        if (elapsed > 60000L && boostCount < 1) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setBoostCount(1);
        }
        if (elapsed > 120000L && boostCount < 2) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setBoostCount(2);
        }
        if (elapsed > 180000L && boostCount < 3) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setBoostCount(3);
        }
        if (elapsed > 300000L && boostCount < 4) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setBoostCount(4);
        }
        if (elapsed > 600000L && boostCount < 5) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setBoostCount(5);
        }
        if (elapsed > 1800000L && boostCount < 6) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setBoostCount(6);
        }
        if (elapsed > HOUR_MS && boostCount < 7) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setBoostCount(7);
        }
        if (elapsed > 10800000L && boostCount < 8) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setBoostCount(8);
        }
        if (elapsed > 21600000L && boostCount < 9) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setBoostCount(9);
        }
        if (elapsed > 43200000L && boostCount < 10) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setBoostCount(10);
            return false;
        }
        return true;
    }

    private static boolean showUsageReminders(int cleanCount) {
        long currentTime = AppPrefs4.getLastScanTime() + 5000;
        AppPrefs4.setLastScanTime(currentTime);
        if (currentTime > 60000L && cleanCount < 1) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setCleanCount(1);
        }
        if (currentTime > 120000L && cleanCount < 2) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setCleanCount(2);
        }
        if (currentTime > 180000L && cleanCount < 3) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setCleanCount(3);
        }
        if (currentTime > 300000L && cleanCount < 4) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setCleanCount(4);
        }
        if (currentTime > 600000L && cleanCount < 5) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setCleanCount(5);
        }
        if (currentTime > 1800000L && cleanCount < 6) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setCleanCount(6);
        }
        if (currentTime > HOUR_MS && cleanCount < 7) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setCleanCount(7);
        }
        if (currentTime > 10800000L && cleanCount < 8) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setCleanCount(8);
        }
        if (currentTime > 21600000L && cleanCount < 9) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setCleanCount(9);
        }
        if (currentTime > 43200000L && cleanCount < 10) {
            EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(CATEGORY,StringDecoder.decode(""));
            AppPrefs4.setCleanCount(10);
            return false;
        }
        return true;
    }

    public static void startTimer() {
        if (AppPrefs4.getInstallTime() == 0L) {
            AppPrefs4.setInstallTime(System.currentTimeMillis());
        }
        AppPrefs4.setLaunchCount(AppPrefs4.getLaunchCounter() + 1);
        handler.sendEmptyMessageDelayed(MSG_CHECK, 5000L);
    }

    public static class ReminderHandler extends Handler {
        public ReminderHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CHECK) {
                long now = System.currentTimeMillis();
                int boostCount = AppPrefs4.getBoostCount();
                int cleanCount = AppPrefs4.getCleanCount();
                if (boostCount < 10 || cleanCount < 10) {
                    UsageReminder.checkUsage(cleanCount);
                    UsageReminder.checkElapsed(boostCount);
                }
                AppPrefs4.setLastNotifyTime(AppPrefs4.getLastNotifyTime() + 5000L);
                // Report and reset the counters once an hour
                if (now - AppPrefs4.getInstallTime() >= HOUR_MS) {
                    Analytics.getInstance(BoostApplication.getInstance());
                    Analytics.reportMemory(AppPrefs4.getLaunchCounter(), AppPrefs4.getLastNotifyTime(), now - AppPrefs4.getInstallTime());
                    AppPrefs4.setInstallTime(System.currentTimeMillis());
                    AppPrefs4.setLaunchCount(0);
                    AppPrefs4.setLastNotifyTime(0L);
                }
                UsageReminder.getHandler().sendEmptyMessageDelayed(MSG_CHECK, 5000L);
            }
        }
    }
}
