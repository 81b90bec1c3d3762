/*
 * A singleton SQLiteOpenHelper. On first open it creates the file with a single events table. When
 * the version changes, it drops that table with any events not yet uploaded and recreates it.
 */
package app.booster.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database that keeps logged events until EventReporter has uploaded them: one table of id, name, time and
 * extra data (JSON).
 */
public class EventDatabase2 extends SQLiteOpenHelper {
    private static final String NAME = "app_events.db";
    private static final int VERSION = 1;
    public static final String TABLE = "events";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_EXTRA = "extra";

    private static EventDatabase2 instance;

    private EventDatabase2(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static synchronized EventDatabase2 getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to the caller's
            // activity.
            instance = new EventDatabase2(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an id, so ascending ids follow insertion order even after
        // rows are deleted.
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_NAME + " TEXT, " + COLUMN_TIMESTAMP + " INTEGER, " + COLUMN_EXTRA + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored event is discarded on upgrade; nothing is migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
