package app.booster.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * The encrypted rows of one namespace in a {@link DbHelper} database: read, insert, batch write and clear.
 */
public class BlobStore {
    private static final String TAG = "BlobStore";
    private static final String WHERE_NAMESPACE = DbHelper.COLUMN_NAMESPACE + " = ?";
    private static final String WHERE_KEY = DbHelper.COLUMN_NAMESPACE + " = ? AND " + DbHelper.COLUMN_KEY + " = ?";

    private final DbHelper dbHelper;
    private final String dbName;
    private final String namespace;
    private volatile boolean valid = true;

    public BlobStore(DbHelper dbHelper, String dbName, String namespace) {
        this.dbHelper = dbHelper;
        this.dbName = dbName;
        this.namespace = namespace;
    }

    /** True once the namespace holds at least one row. */
    public boolean exists() {
        Cursor cursor = null;
        try {
            cursor = dbHelper.getReadableDatabase().query(DbHelper.TABLE, new String[]{DbHelper.COLUMN_KEY},
                    WHERE_NAMESPACE, new String[]{namespace}, null, null, null, "1");
            return cursor.moveToFirst();
        } catch (Exception e) {
            Log.e(TAG, dbName, e);
            return false;
        } finally {
            IoUtil.closeQuietly(cursor);
        }
    }

    /** Deletes every row of the namespace. */
    public boolean clearTable() {
        if (!valid) {
            return false;
        }
        try {
            dbHelper.getWritableDatabase().delete(DbHelper.TABLE, WHERE_NAMESPACE, new String[]{namespace});
            return true;
        } catch (Exception e) {
            Log.e(TAG, dbName, e);
            return false;
        }
    }

    public boolean containsKey(String key) {
        return readBlob(key) != null;
    }

    public byte[] readBlob(String key) {
        if (!valid) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = dbHelper.getReadableDatabase().query(DbHelper.TABLE, new String[]{DbHelper.COLUMN_VALUE},
                    WHERE_KEY, new String[]{namespace, key}, null, null, null);
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } catch (Exception e) {
            Log.e(TAG, dbName, e);
            return null;
        } finally {
            IoUtil.closeQuietly(cursor);
        }
    }

    /** Inserts or replaces one row; returns the row id, or -1 on failure. */
    public long insertBlob(String key, byte[] value) {
        if (!valid) {
            return -1;
        }
        try {
            return dbHelper.getWritableDatabase().insertWithOnConflict(DbHelper.TABLE, null, toValues(key, value),
                    SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            Log.e(TAG, dbName, e);
            return -1;
        }
    }

    /**
     * Writes the first count events in one transaction: a row for each encrypted value, a delete where the data is null.
     * The events are recycled afterwards.
     */
    public void writeAll(RecycledEvent[] events, int count) {
        if (!valid) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            for (int i = 0; i < count; i++) {
                RecycledEvent event = events[i];
                if (event == null || event.name == null) {
                    continue;
                }
                if (event.data == null) {
                    db.delete(DbHelper.TABLE, WHERE_KEY, new String[]{namespace, event.name});
                } else {
                    db.insertWithOnConflict(DbHelper.TABLE, null, toValues(event.name, event.data),
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, dbName, e);
        } finally {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
            for (int i = 0; i < count; i++) {
                if (events[i] != null) {
                    events[i].recycle();
                    events[i] = null;
                }
            }
        }
    }

    /** Stops all further reads and writes. */
    public void invalidate() {
        valid = false;
    }

    private ContentValues toValues(String key, byte[] value) {
        ContentValues values = new ContentValues();
        values.put(DbHelper.COLUMN_NAMESPACE, namespace);
        values.put(DbHelper.COLUMN_KEY, key);
        values.put(DbHelper.COLUMN_VALUE, value);
        return values;
    }
}
