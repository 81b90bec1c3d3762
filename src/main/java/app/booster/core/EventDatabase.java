package app.booster.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Date;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventDatabase extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 6;
    private static final long RETENTION_MS = 1209600000L;

    private static final String TAG = StringDecoder.decode("");
    private static final String COLUMN_KEY = StringDecoder.decode("");
    private static final String COLUMN_TYPE = StringDecoder.decode("");
    private static final String COLUMN_STATUS = StringDecoder.decode("");
    private static final String COLUMN_DATA = StringDecoder.decode("");
    private static final String COLUMN_TIMESTAMP = StringDecoder.decode("");
    private static final String COLUMN_DAY = StringDecoder.decode("");
    private static final String COLUMN_EXPIRES = StringDecoder.decode("");
    private static final String COLUMN_NOTE = StringDecoder.decode("");
    private static final String COLUMN_COUNT = StringDecoder.decode("");
    private static final String COLUMN_EXTRA = StringDecoder.decode("");
    private static final String COLUMN_ID = StringDecoder.decode("");
    private static final String[] PROJECTION = {
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
    };

    private final ReentrantLock lock = new ReentrantLock();
    private final Context context;
    private final String tableName;
    private final String createSql;
    private volatile SQLiteDatabase database;

    public EventDatabase(Context context, String tableName) {
        super(context, tableName, null, DATABASE_VERSION);
        this.context = context;
        this.tableName = tableName;
        this.createSql = StringDecoder.decode("")
                + tableName
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }

    private EventBatch queryEvents(String limit, String[] columns, String condition) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = openDatabase();
            cursor = db.query(tableName, PROJECTION, limit, columns, null, null, StringDecoder.decode(""), condition);
            JSONArray events = new JSONArray();
            long lastId = 0;
            int added = 0;

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (true) {
                    lastId = cursor.getLong(0);
                    try {
                        JSONObject event = new JSONObject();
                        String key = cursor.getString(1);
                        int type = cursor.getInt(2);
                        int status = cursor.getInt(3);
                        String data = cursor.getString(4);
                        long timestamp = cursor.getLong(5);
                        Long expires = cursor.isNull(6) ? null : cursor.getLong(6);
                        String note = cursor.getString(7);

                        event.put(COLUMN_KEY, key);
                        event.put(COLUMN_TYPE, type);
                        event.put(COLUMN_STATUS, status);
                        event.put(COLUMN_DAY, timestamp);
                        if (expires != null) {
                            event.put(COLUMN_EXPIRES, expires);
                        }
                        event.put(COLUMN_DATA, data);
                        event.put(COLUMN_NOTE, note);
                        events.put(event);
                        ++added;
                    } catch (Exception e) {
                        // A row that cannot be turned into JSON is removed
                        deleteEvent(lastId);
                    }

                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }

            if (AppUtils.sReportFlag) {
                Log.i(TAG, StringDecoder.decode("") + added + StringDecoder.decode("")
                        + tableName + StringDecoder.decode("") + lastId + StringDecoder.decode(""));
            }

            EventBatch batch = added > 0 ? new EventBatch(events, lastId) : null;
            return batch;
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void deleteEvent(Long id) {
        if (id == null) {
            return;
        }
        if (AppUtils.sReportFlag) {
            Log.i(TAG, StringDecoder.decode("") + id + StringDecoder.decode("") + tableName);
        }
        try {
            openDatabase().delete(tableName, StringDecoder.decode(""), new String[]{String.valueOf(id)});
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.decode("") + tableName, e);
            }
        }
    }

    private void deleteWhere(String clause, String[] args) {
        try {
            int deleted = openDatabase().delete(tableName, clause, args);
            if (AppUtils.sReportFlag) {
                Log.i(TAG, String.format(StringDecoder.decode(""), deleted, clause, tableName));
            }
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
        }
    }

    private Long queryLatestId() {
        Long id = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = openDatabase();
            cursor = db.query(tableName, new String[]{COLUMN_ID}, null, null, null, null, null, StringDecoder.decode(""));
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                id = cursor.getLong(0);
            }
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.decode("") + tableName, e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    private void deleteExpired() {
        String cutoff = String.valueOf(AppInfoUtils.toSeconds(System.currentTimeMillis() - RETENTION_MS));
        deleteWhere(StringDecoder.decode(""), new String[]{cutoff});
    }

    private SQLiteDatabase openDatabase() {
        lock();
        try {
            SQLiteDatabase db = this.database;
            if (db == null || !db.isOpen()) {
                db = getWritableDatabase();
                this.database = db;
            }
            return db;
        } finally {
            unlock();
        }
    }

    public String queryValue(String key, Date date, String extra) {
        long timestamp = AppInfoUtils.toEpochDay(date.getTime());
        String value = null;
        Cursor cursor = null;
        try {
            cursor = openDatabase().query(tableName, new String[]{COLUMN_DATA},
                    StringDecoder.decode(""), new String[]{key, String.valueOf(timestamp), extra}, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                value = cursor.getString(0);
            }
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.decode("") + tableName, e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    public void lock() {
        this.lock.lock();
    }

    public void deleteById(int id) {
        try {
            openDatabase().delete(tableName, StringDecoder.decode(""), new String[]{String.valueOf(id)});
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.decode("") + tableName);
            }
        }
    }

    public void deleteUpTo(long id) {
        if (id <= 0) {
            deleteWhere(null, null);
        } else {
            if (AppUtils.sReportFlag) {
                Log.i(TAG, String.format(StringDecoder.decode(""), id, tableName));
            }
            deleteWhere(StringDecoder.decode(""), new String[]{String.valueOf(id)});
        }
    }

    public boolean insertEvent(String key, int type, int status, String data, Date date, String note, int timestamp, int count) {
        try {
            SQLiteDatabase db = openDatabase();
            int fileSize = SqliteUtils.getFileSize(db);
            long cacheSize = StorageCache.getCacheSize(this.context);
            if (AppUtils.sReportFlag) {
                Log.i(TAG, String.format(StringDecoder.decode(""),
                        tableName, db.getPath(), fileSize, cacheSize));
            }
            // Make room by removing one row when the size limit is exceeded
            if (fileSize > cacheSize) {
                deleteEvent(queryLatestId());
            }

            long dayTimestamp = AppInfoUtils.toEpochDay(date.getTime());
            ContentValues values = new ContentValues();
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_TYPE, type);
            values.put(COLUMN_STATUS, status);
            values.put(COLUMN_DATA, data);
            values.put(COLUMN_TIMESTAMP, dayTimestamp);
            values.put(COLUMN_DAY, AppInfoUtils.toSeconds(date.getTime()));
            values.put(COLUMN_EXPIRES, AppInfoUtils.toSeconds(date.getTime()));
            values.put(COLUMN_NOTE, note);
            values.put(COLUMN_COUNT, timestamp);
            values.put(COLUMN_EXTRA, count);
            return db.insert(tableName, null, values) >= 0;
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.decode("") + tableName, e);
            }
            return false;
        }
    }

    public boolean updateEvent(String key, String data, Date date, String extra) {
        try {
            SQLiteDatabase db = openDatabase();
            if (AppUtils.sReportFlag) {
                int fileSize = SqliteUtils.getFileSize(db);
                long cacheSize = StorageCache.getCacheSize(this.context);
                Log.i(TAG, StringDecoder.decode("") + tableName + StringDecoder.decode("") + db.getPath()
                        + StringDecoder.decode("") + fileSize + StringDecoder.decode("") + cacheSize + StringDecoder.decode(""));
            }

            long timestamp = AppInfoUtils.toEpochDay(date.getTime());
            ContentValues values = new ContentValues();
            values.put(COLUMN_DATA, data);
            values.put(COLUMN_EXPIRES, AppInfoUtils.toSeconds(date.getTime()));
            return db.update(tableName, values, StringDecoder.decode(""),
                    new String[]{key, String.valueOf(timestamp), extra}) > 0;
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.decode("") + tableName, e);
            }
            return false;
        }
    }

    public EventBatch loadBatch(int id) {
        deleteExpired();
        return queryEvents(null, null, id <= 0 ? null : String.valueOf(id));
    }

    public void unlock() {
        this.lock.unlock();
    }

    public boolean isEmpty() {
        Cursor cursor = null;
        try {
            cursor = openDatabase().query(tableName, null, null, null, null, null, null, StringDecoder.decode(""));
            int count = cursor.getCount();
            return count == 0;
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
            return true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(this.createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion >= DATABASE_VERSION || newVersion < DATABASE_VERSION) {
            return;
        }
        String sql = StringDecoder.decode("") + tableName + StringDecoder.decode("")
                + COLUMN_EXTRA + StringDecoder.decode("");
        if (AppUtils.sReportFlag) {
            Log.i(TAG, String.format(StringDecoder.decode(""), tableName, oldVersion, newVersion, sql));
        }
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
        }
    }

    public class EventBatch {
        private final JSONArray events;
        private final long lastId;

        public EventBatch(JSONArray events, long lastId) {
            this.events = events;
            this.lastId = lastId;
        }

        public JSONArray getEvents() {
            return this.events;
        }

        public long getLastId() {
            return this.lastId;
        }
    }
}
