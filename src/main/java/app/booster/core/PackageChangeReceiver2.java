package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class PackageChangeReceiver2 extends BroadcastReceiver {

	private static final String TAG = PackageChangeReceiver2.class.getName();

	private final WeakReference<Handler> handlerRef;

	public PackageChangeReceiver2(Handler handler) {
		handlerRef = new WeakReference<>(handler);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (TextUtils.isEmpty(action)) {
			return;
		}
		Uri actionData = intent.getData();

		if (StringDecoder.decode("").equals(action)
				|| StringDecoder.decode("").equals(action)) {
			if (null == actionData) {
				return;
			}
			String packageName = actionData.getSchemeSpecificPart();
			if (TextUtils.isEmpty(packageName)) {
				return;
			}

			Handler handler = handlerRef.get();
			if (null == handler) {
				return;
			}

			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = packageName;

			handler.sendMessage(msg);
		}

	}

}
