package com.app.booster.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.booster.core.Analytics;
import app.booster.core.StringDecoder;

public class CreateShortcutReceiver extends BroadcastReceiver {
    public static final String SHORTCUT_ACTION = StringDecoder.decode("");

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (SHORTCUT_ACTION.equals(action)) {
            Analytics.reportEvent(StringDecoder.decode(""));
        }
    }
}
