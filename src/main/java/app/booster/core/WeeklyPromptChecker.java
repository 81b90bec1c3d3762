package app.booster.core;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class WeeklyPromptChecker {
    private static final long ONE_WEEK_MS = 7 * 24 * 60 * 60 * 1000L;
    private Context context;
    private PromptConfig config;
    public static String TAG = StringDecoder.decode("");

    public WeeklyPromptChecker(Context context) {
        this.context = context;
        String uid = EventRecord.buildReportJson(StringDecoder.decode(""),
                DeviceInfo4.getSdkVersion(context), StringDecoder.decode(""));
        this.config = new PromptConfig(1, 8, 0, uid, 3);
    }

    private boolean isPromptDue() {
        Long last_time = AppUtils.getLongPref(context, StringDecoder.decode(""));
        long diff = System.currentTimeMillis() - last_time;
        if (System.currentTimeMillis() - last_time <= ONE_WEEK_MS) {
            if (AppUtils.sInitFlag) Log.d(TAG, StringDecoder.decode("") + diff + StringDecoder.decode(""));
            return false;
        } else {
            if (AppUtils.sInitFlag) Log.d(TAG, StringDecoder.decode(""));
            return true;
        }
    }

    private String getSecureSetting() {
        return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
    }

    public boolean promptIfDue() {
        if (isPromptDue()) {
            boolean res = EventTracker3.getInstance(context).enqueue(config, getSecureSetting());
            if (res) {
                AppUtils.saveTimestamp(context, StringDecoder.decode(""));
                return true;
            }
        }
        return false;
    }
}
