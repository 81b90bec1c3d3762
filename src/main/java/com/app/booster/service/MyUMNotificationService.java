/*
 * Reads a push message JSON from the intent extras, posts it as a notification and stops itself
 * for that start. It always calls startForeground before stopping, which a service started with
 * startForegroundService must do. With a usable message the notification stays after the service
 * leaves the foreground. Otherwise, a notification with only the small icon is shown and removed
 * at once.
 */
package com.app.booster.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSMipushTestActivity;

import org.json.JSONObject;

import app.booster.core.CrashReporter2;
import app.booster.core.PushClickActivity;

/**
 * Foreground service that turns a forwarded Umeng push message (its JSON) into a notification opening
 * {@link PushClickActivity}, then stops.
 */
public class MyUMNotificationService extends Service {
    public static final String CHANNEL_ID = "push_message";
    public static final int NOTIFICATION_ID = 10090;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists is allowed, so this runs on every start.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = buildNotification(readMessage(intent));
        if (notification != null) {
            startForeground(NOTIFICATION_ID, notification);
            // Passing false keeps the message notification posted after the service leaves the
            // foreground.
            stopForeground(false);
        } else {
            startForeground(NOTIFICATION_ID, baseBuilder().build());
            // Passing true removes the icon-only notification together with the foreground state.
            stopForeground(true);
        }
        stopSelf(startId);
        // Not sticky: after killing the service, the system does not restart it with a null
        // intent.
        return START_NOT_STICKY;
    }

    /** The message JSON: the one string extra the push service put in the intent. */
    private static String readMessage(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return null;
        }
        // Takes the first String extra found; if there are several String extras, which one is
        // taken depends on the Bundle's key order.
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                return (String) value;
            }
        }
        return null;
    }

    private NotificationCompat.Builder baseBuilder() {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.notification_small_icon);
    }

    /** A notification with the message body's title and text, or null when the message has neither. */
    private Notification buildNotification(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(message);
            JSONObject body = json.optJSONObject("body");
            // A message without a "body" object is read from the top level, so both
            // {"body":{"title":"A"}} and {"title":"A"} give title "A".
            if (body == null) {
                body = json;
            }
            String title = body.optString("title");
            String text = body.optString("text");
            // optString returns "" for a missing key, so a message with neither a title nor a text
            // gives no notification.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
                return null;
            }
            Intent open = new Intent(this, JGSMipushTestActivity.class);
            open.putExtra(PushClickActivity.EXTRA_TITLE, title);
            open.putExtra(PushClickActivity.EXTRA_URL, body.optString("url"));
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using the message hash as the request code gives different messages separate
            // PendingIntents, so under FLAG_UPDATE_CURRENT one message's extras do not overwrite
            // another's.
            PendingIntent content = PendingIntent.getActivity(this, message.hashCode(), open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            return baseBuilder()
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(content)
                    .setAutoCancel(true)
                    .build();
        } catch (Exception e) {
            // Invalid JSON is reported here and then falls through to the icon-only path in
            // onStartCommand.
            CrashReporter2.getInstance().report(e);
            return null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
