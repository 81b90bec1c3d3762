/*
 * A single instance, made with the application context, owns the database file. onCreate makes the
 * one table, and insertRecord adds a row for each removed notification. queryAll reads every row
 * back sorted by post time, newest first, and turns each row into a JSONObject keyed by the column
 * constants. Both methods are synchronized on the instance, so inserts and reads do not
 * interleave.
 */
package app.booster.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the notifications the notification cleaner took away (id, app, title, text, post time) in SQLite and
 * hands them back as JSON rows, newest first.
 */
public class RecordStore extends SQLiteOpenHelper {
    private static final String DB_NAME = "notification_records.db";
    private static final int DB_VERSION = 1;
    public static final String TABLE = "records";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PACKAGE = "package_name";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TEXT = "text";
    public static final String COLUMN_TIME = "post_time";

    private static RecordStore instance;

    private RecordStore(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized RecordStore getInstance(Context context) {
        if (instance == null) {
            instance = new RecordStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement _id is the row key, so the same notification id can be stored in
        // several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_ID + " INTEGER, " + COLUMN_PACKAGE + " TEXT, " + COLUMN_TITLE + " TEXT, "
                + COLUMN_TEXT + " TEXT, " + COLUMN_TIME + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Because of CREATE TABLE IF NOT EXISTS, an upgrade leaves an existing table and its rows
        // unchanged.
        onCreate(db);
    }

    public synchronized long insertRecord(int id, String packageName, String title, String text, long postTime) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, id);
        values.put(COLUMN_PACKAGE, packageName);
        values.put(COLUMN_TITLE, title);
        values.put(COLUMN_TEXT, text);
        values.put(COLUMN_TIME, postTime);
        // Returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /** Every record as a JSON object keyed by the column names, newest first. */
    public synchronized List<JSONObject> queryAll() {
        List<JSONObject> records = new ArrayList<>();
        // The projection order fixes the indexes 0 to 4 read below; change both together.
        try (Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{COLUMN_ID, COLUMN_PACKAGE, COLUMN_TITLE, COLUMN_TEXT, COLUMN_TIME},
                null, null, null, null, COLUMN_TIME + " DESC")) {
            while (cursor.moveToNext()) {
                JSONObject record = new JSONObject();
                try {
                    record.put(COLUMN_ID, cursor.getInt(0));
                    // JSONObject.put with a null value removes the key instead of storing it, so a
                    // record without a title simply has no title key.
                    record.put(COLUMN_PACKAGE, cursor.getString(1));
                    record.put(COLUMN_TITLE, cursor.getString(2));
                    record.put(COLUMN_TEXT, cursor.getString(3));
                    record.put(COLUMN_TIME, cursor.getLong(4));
                } catch (JSONException e) {
                    // A row whose values cannot be put is left out; the other rows are still
                    // returned.
                    continue;
                }
                records.add(record);
            }
        }
        return records;
    }
}
