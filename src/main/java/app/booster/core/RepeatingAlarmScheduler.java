package app.booster.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class RepeatingAlarmScheduler {
	private Context context;

	private AlarmManager alarmManager;

	private PendingIntent pendingIntent;

	private long lastScheduledTime;

	private boolean scheduled;

	private static RepeatingAlarmScheduler instance;

	private RepeatingAlarmScheduler(final Context context) {
		this.context = context;
		alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(""));
		pendingIntent = PendingIntent.getBroadcast(this.context, 0, new Intent(StringDecoder.decode("")), PendingIntent.FLAG_UPDATE_CURRENT);
		lastScheduledTime = -1;
		scheduled = false;
	}

	public static RepeatingAlarmScheduler getInstance(final Context context) {
		synchronized (RepeatingAlarmScheduler.class) {
			if (instance == null) {
				instance = new RepeatingAlarmScheduler(context);
			}
			return instance;
		}
	}

	private boolean isExpired() {
		return System.currentTimeMillis() - lastScheduledTime > 60000;
	}

	public void start() {
		if (scheduled) {
			return;
		}
		if (AppUtils.sInitFlag) {
			Log.d(TAG, StringDecoder.decode(""));
		}
		alarmManager.cancel(pendingIntent);
		alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), INTERVAL_MS, pendingIntent);
		scheduled = true;
		lastScheduledTime = System.currentTimeMillis();
	}

	public void stop() {
		if (!scheduled || !isExpired()) {
			return;
		}
		if (AppUtils.sInitFlag) {
			Log.d(TAG, StringDecoder.decode("") + lastScheduledTime);
		}
		alarmManager.cancel(pendingIntent);
		scheduled = false;
	}

	private static final String TAG = StringDecoder.decode("");

	private static final String ACTION = StringDecoder.decode("");

	private static final Long INTERVAL_MS = Long.valueOf(30 * 60 * 1000);
}
