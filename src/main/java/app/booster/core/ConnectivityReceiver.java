package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Listens for changes in network connectivity.
 */
public class ConnectivityReceiver {
	
	private Context context;
	
	private boolean registered;
	
	private IntentFilter networkFilter;
	
	private final static String TAG = StringDecoder.decode("");
	
	public ConnectivityReceiver(Context context) {
		this.context = context;
		networkFilter = new IntentFilter(StringDecoder.decode(""));
		registered = false;
	}
	
	/**
	 * Start listening for network changes.
	 */
	public void register() {
		context.registerReceiver(receiver, networkFilter);
		registered = true;
	}
	
	/**
	 * Stop listening for network changes.
	 */
	public void unregister() {
		if (registered) {
			try {
				context.unregisterReceiver(receiver);
				registered = false;
			} catch (IllegalArgumentException ex) {
				if (DebugConfig.DEBUG) Log.e(TAG, StringDecoder.decode(""), ex);
			}
		}
	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager cm = (ConnectivityManager) getContext(ConnectivityReceiver.this).getSystemService(StringDecoder.decode(""));

			NetworkInfo info = null;
			try {
				info = cm.getActiveNetworkInfo();
			} catch (Exception e) {}
				
			if (info != null && info.isConnectedOrConnecting()) {
				RepeatingAlarmScheduler.getInstance(getContext(ConnectivityReceiver.this)).start();
				if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
					if (DebugConfig.DEBUG) Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

					if (AppInfoUtils.isTimeoutReached(context)) {
						ServiceClient.getInstance(context).sendCode(5);
					}
				} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
					if (DebugConfig.DEBUG) Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

					if (AppInfoUtils.isTimeoutReached(context)) {
						ServiceClient.getInstance(context).sendCode(4);
					}
				}
			} else {
				RepeatingAlarmScheduler.getInstance(getContext(ConnectivityReceiver.this)).stop();
			}
		}
		
	};

    public static Context getContext(ConnectivityReceiver connectivityReceiver) {
        return connectivityReceiver.context;
    }
}
