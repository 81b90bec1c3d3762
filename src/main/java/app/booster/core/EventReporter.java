package app.booster.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    public static Handler handler;
    public static final Runnable flushTask = EventReporter::flush;
    public static boolean uploading = false;
    public static final Runnable retryTask = EventReporter::scheduleFlush;

    public static void scheduleFlush() {
        ensureHandler();
        if (AppAnalytics.initialized) {
            handler.removeCallbacks(flushTask);
            handler.postDelayed(flushTask, 2000);
        }
    }

    public static void flush() {
        if (uploading) {
            if (AppAnalytics.config.isLogEnabled()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }

        SQLiteOpenHelper helper = EventDatabase2.getInstance(AppAnalytics.config.getContext());
        List<EventRecord4> records = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase()
                .query(StringDecoder.decode(""), null, null, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                    String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    long timestamp = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                    String extraJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    EventRecord4 record;
                    if (TextUtils.isEmpty(extraJson)) {
                        record = new EventRecord4(id, name, timestamp, null);
                    } else {
                        JSONObject extraObject = new JSONObject(extraJson);
                        HashMap<String, Object> extra = new HashMap<>();
                        Iterator<String> keys = extraObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            extra.put(key, extraObject.opt(key));
                        }
                        record = new EventRecord4(id, name, timestamp, extra);
                    }
                    records.add(record);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Records read before a failure are still uploaded.
        }
        if (records.isEmpty()) {
            if (AppAnalytics.config.isLogEnabled()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }

        String url = ChannelProvider.getValue(AppAnalytics.config.getContext(), StringDecoder.decode(""));
        List<Long> ids = new ArrayList<>();
        List<Map<String, Object>> events = new ArrayList<>();
        for (EventRecord4 record : records) {
            Map<String, Object> event = new HashMap<>();
            event.put(StringDecoder.decode(""), record.name);
            event.put(StringDecoder.decode(""), record.timestamp);
            if (record.extra != null) {
                event.put(StringDecoder.decode(""), record.extra);
            }

            String pointKey = StringDecoder.decode("");
            if (PrefsHelper.prefs == null) {
                PrefsHelper.prefs = AppAnalytics.config.getContext().getSharedPreferences(StringDecoder.decode(""), 0);
            }
            String pointJson = PrefsHelper.prefs.getString(pointKey, null);
            Map<String, Map<String, Integer>> pointData;
            if (!TextUtils.isEmpty(pointJson)) {
                try {
                    JSONObject root = new JSONObject(pointJson);
                    pointData = new HashMap<>();
                    Iterator<String> itemKeys = root.keys();
                    while (itemKeys.hasNext()) {
                        String itemKey = itemKeys.next();
                        Map<String, Integer> item = new HashMap<>();
                        JSONObject itemObject = root.optJSONObject(itemKey);
                        if (itemObject != null) {
                            Iterator<String> pointKeys = itemObject.keys();
                            while (pointKeys.hasNext()) {
                                String key = pointKeys.next();
                                item.put(key, itemObject.optInt(key));
                            }
                        }
                        pointData.put(itemKey, item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    pointData = null;
                }
            } else {
                pointData = null;
            }
            if(pointData != null) {
                event.put(StringDecoder.decode(""), pointData);

                int sum = 0;
                for (Map.Entry<String,Map<String,Integer>> itemEntry : pointData.entrySet()) {
                    Map<String,Integer> item = itemEntry.getValue();
                    for (Map.Entry<String,Integer> pointEntry : item.entrySet()) {
                        sum += pointEntry.getValue();
                    }
                }
                event.put(StringDecoder.decode(""), sum);
            }

            String adCountKey = StringDecoder.decode("");
            if (PrefsHelper.prefs == null) {
                PrefsHelper.prefs = AppAnalytics.config.getContext().getSharedPreferences(StringDecoder.decode(""), 0);
            }
            String adCountJson = PrefsHelper.prefs.getString(adCountKey, null);
            Map<String, Map<String, Integer>> adCountData;
            if (!TextUtils.isEmpty(adCountJson)) {
                try {
                    JSONObject root = new JSONObject(adCountJson);
                    Map<String, Map<String, Integer>> parsed = new HashMap<>();
                    Iterator<String> itemKeys = root.keys();
                    while (itemKeys.hasNext()) {
                        String itemKey = itemKeys.next();
                        Map<String, Integer> item = new HashMap<>();
                        JSONObject itemObject = root.optJSONObject(itemKey);
                        if (itemObject != null) {
                            Iterator<String> countKeys = itemObject.keys();
                            while (countKeys.hasNext()) {
                                String key = countKeys.next();
                                item.put(key, itemObject.optInt(key));
                            }
                        }
                        parsed.put(itemKey, item);
                    }
                    adCountData = parsed;
                } catch (JSONException e) {
                    e.printStackTrace();
                    adCountData = null;
                }
            } else {
                adCountData = null;
            }
            if(adCountData != null) {
                event.put(StringDecoder.decode(""), adCountData);

                int adCostPoints = 0;
                for (Map.Entry<String,Map<String,Integer>> itemEntry : adCountData.entrySet()) {
                    Map<String,Integer> item = itemEntry.getValue();
                    for (Map.Entry<String,Integer> pointEntry : item.entrySet()) {
                        adCostPoints += pointEntry.getValue();
                    }
                }
                event.put(StringDecoder.decode(""), adCostPoints);
            }

            events.add(event);
            ids.add(record.id);
        }
        JSONArray json = new JSONArray(events);
        UploadRequest request = new UploadRequest(url, json, new UploadRequest.UploadCallback() {
            @Override
            public void onFailure(int statusCode, String errorMessage) {
                setUploading(false);
                handler.postDelayed(retryTask, 30000);
            }

            @Override
            public void onSuccess(JSONObject response) {
                setUploading(false);
                SQLiteDatabase db = EventDatabase2.getInstance(AppAnalytics.config.getContext()).getWritableDatabase();
                db.beginTransaction();
                for (Long id : ids) {
                    db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{String.valueOf(id)});
                }
                db.setTransactionSuccessful();
                db.endTransaction();
                scheduleFlush();
            }
        });

        setUploading(true);
        request.execute();
    }

    public static void insert(String name, long timestamp, Map extra) {
        SQLiteDatabase db = EventDatabase2.getInstance(AppAnalytics.config.getContext()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), name);
        values.put(StringDecoder.decode(""), timestamp);
        if (extra != null) {
            String extraJson = new JSONObject(extra).toString();
            values.put(StringDecoder.decode(""), extraJson);
        }
        db.insert(StringDecoder.decode(""), null, values);
    }

    public static void logEvent(String name, long timestamp, Map<String, Object> extra) {
        ensureHandler();
        handler.post(() -> insert(name, timestamp, extra));
        if (AppAnalytics.initialized) {
            handler.removeCallbacks(flushTask);
            handler.postDelayed(flushTask, 2000);
        }
    }

    public static boolean setUploading(boolean uploading) {
        EventReporter.uploading = uploading;
        return uploading;
    }

    public static void ensureHandler() {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""));
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }
}
