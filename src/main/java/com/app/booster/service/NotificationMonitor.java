package com.app.booster.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import app.booster.core.AppPrefs3;
import app.booster.core.CrashReporter2;
import app.booster.core.NotificationHelper;
import app.booster.core.RecordStore;
import app.booster.core.StringDecoder;

import org.json.JSONObject;

public class NotificationMonitor extends NotificationListenerService {

    private static final String TAG = NotificationMonitor.class.getSimpleName();

    public static final String NOTIFICATION_POSTED_ACTION = StringDecoder.decode("");

    // Collects the texts held by the content view's actions into list and returns the first time value, formatted.
    private static String readRemoteViewTexts(final Notification notification, List<String> list) {
        RemoteViews remoteViews = notification.contentView;
        String str = null;
        if (remoteViews == null || list == null) return null;
        try {
            Field declaredField = remoteViews.getClass().getDeclaredField(StringDecoder.decode(""));
            declaredField.setAccessible(true);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
            // noinspection unchecked
            ArrayList<Parcelable> arrayList = (ArrayList<Parcelable>) declaredField.get(remoteViews);
            if (arrayList == null) {
                return null;
            }
            for (Parcelable parcelable : arrayList) {
                Parcel obtain = Parcel.obtain();
                parcelable.writeToParcel(obtain, 0);
                obtain.setDataPosition(0);
                obtain.readInt();
                String readString = obtain.readString();
                int readInt = obtain.readInt();
                if (StringDecoder.decode("").equals(readString) && readInt == 10) {
                    list.add(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(obtain).toString().trim());
                } else if (StringDecoder.decode("").equals(readString) && readInt == 5) {
                    if (TextUtils.isEmpty(str)) {
                        str = simpleDateFormat.format(new Date(obtain.readLong()));
                    }
                }
                obtain.recycle();
            }
        } catch (RuntimeException runtimeException) {
            CrashReporter2.getInstance().report(runtimeException);
        } catch (Exception exception) {
            CrashReporter2.getInstance().report(exception);
        }
        return str;
    }

    // Orders texts from the shortest to the longest.
    public static int compareByLength(String first, String second) {
        return Integer.compare(first.length(), second.length());
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationPosted(sbn, rankingMap);
        try {
            Set<String> ignoredPackages = AppPrefs3.getInstance().getNotificationWhiteList();
            String packageName = sbn.getPackageName();
            if (!AppPrefs3.getInstance().isNotificationCleanEnabled()) {
                return;
            }
            if (ignoredPackages.contains(packageName)) {
                return;
            }
            if (packageName.equals(getPackageName())) {
                return;
            }
            if (StringDecoder.decode("").equalsIgnoreCase(sbn.getPackageName())) {
                return;
            }
            if (!sbn.isClearable()) {
                return;
            }
            Notification notification = sbn.getNotification();
            CharSequence tickerText = notification.tickerText;
            String category = notification.category;
            Bundle bundle = notification.extras;
            String primaryText = bundle.getString(StringDecoder.decode(""), "");
            String secondaryText = bundle.getString(StringDecoder.decode(""), "");
            List<String> strings = new ArrayList<>();
            if (TextUtils.isEmpty(primaryText) && TextUtils.isEmpty(secondaryText)) {
                NotificationMonitor.readRemoteViewTexts(notification, strings);
                try {
                    if (strings.isEmpty()) {
                        RemoteViews remoteViews = notification.contentView;
                        if (remoteViews != null) {
                            int layoutId = remoteViews.getLayoutId();
                            View spanner = LayoutInflater.from(createPackageContext(remoteViews.getPackage(), Context.CONTEXT_IGNORE_SECURITY)).inflate(layoutId, null, false);
                            if (spanner instanceof ViewGroup) {
                                ViewGroup root = (ViewGroup) spanner;
                                LinkedList<ViewGroup> queue = new LinkedList<>();
                                queue.add(root);
                                while (!queue.isEmpty()) {
                                    root = queue.poll();
                                    if (root == null) break;
                                    int childCount = root.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        View child = root.getChildAt(i);
                                        if (child instanceof TextView) {
                                            CharSequence textNumber = ((TextView) child).getText();

                                            if (textNumber != null) {
                                                strings.add(textNumber.toString());
                                            }
                                        } else if (child instanceof ViewGroup) {
                                            queue.add((ViewGroup) child);
                                        }
                                    }
                                }
                            } else if (spanner instanceof TextView) {
                                CharSequence textNumber = ((TextView) spanner).getText();
                                if (textNumber != null) {
                                    strings.add(textNumber.toString());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    CrashReporter2.getInstance().report(e);
                }
            }
            if (!strings.isEmpty()) {
                List<String> items = strings;
                Collections.sort(items, NotificationMonitor::compareByLength);
                secondaryText = items.get(0);
                if (items.size() > 1) {
                    primaryText = items.get(1);
                }
            }
            if (TextUtils.isEmpty(primaryText)) {
                primaryText = TextUtils.isEmpty(notification.tickerText) ? "" : notification.tickerText.toString();
            }
            if (TextUtils.isEmpty(primaryText) && TextUtils.isEmpty(secondaryText)) {
                return;
            }
            Set<String> dataSets = (Set<String>) ((HashSet<String>) AppPrefs3.getInstance().getCleanedNotifications()).clone();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), packageName);
            jsonObject.put(StringDecoder.decode(""), primaryText);
            jsonObject.put(StringDecoder.decode(""), secondaryText);
            jsonObject.put(StringDecoder.decode(""), sbn.getPostTime());
            if (TextUtils.isEmpty(primaryText)) {
                return;
            }
            if (primaryText.equals(StringDecoder.decode(""))) {
                return;
            }
            if (TextUtils.isEmpty(secondaryText)) {
                secondaryText = "";
            }
            if (getPackageManager().getLaunchIntentForPackage(packageName) == null) {
                return;
            }
            cancelNotification(sbn.getKey());
            String key = NotificationHelper.buildNotificationKey(packageName, primaryText, secondaryText, sbn.getPostTime());
            NotificationHelper.putNotification(key, sbn);
            RecordStore.getInstance(this).insertRecord(sbn.getId(), packageName, primaryText, secondaryText, sbn.getPostTime());
            dataSets.add(jsonObject.toString());
            AppPrefs3.getInstance().setCleanedNotifications(dataSets);
            int cleanedCount = AppPrefs3.getInstance().getCleanedNotificationCount();
            AppPrefs3.getInstance().setCleanedNotificationCount(cleanedCount + 1);
            Intent intent = new Intent();
            intent.setAction(NOTIFICATION_POSTED_ACTION);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } catch (Exception e) {
            CrashReporter2.getInstance().report(e);
        }
    }
}
