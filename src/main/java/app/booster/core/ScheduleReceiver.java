package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ScheduleReceiver extends BroadcastReceiver {

	private static final String TAG = StringDecoder.decode("");

	@Override
	public void onReceive(Context context, Intent intent) {

		if (AppUtils.sReportFlag) {
			Log.i(TAG, StringDecoder.decode(""));
		}

		if (AppInfoUtils.isTimeoutReached(context)) {
			try {
				ServiceClient.getInstance(context).sendCode(3);
			} catch (RuntimeException ex) {
				if (AppUtils.DEBUG) {
					LogUtils.logException(StringDecoder.decode(""), ex);
				}
			}
		}

	}

}
