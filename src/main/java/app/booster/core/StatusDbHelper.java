package app.booster.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Database of the protected/killable status the user gave each app (read and written by AppTaskUtils). */
public class StatusDbHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    private static final String NAME = "app_status.db";
    // table and columns meet the hidden ones of the AppTaskUtils constructor's query
    public static final String TABLE = StringDecoder.decode("");
    public static final String COLUMN_PACKAGE = StringDecoder.decode("");
    public static final String COLUMN_STATUS = StringDecoder.decode("");

    public StatusDbHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COLUMN_PACKAGE + " TEXT PRIMARY KEY, "
                + COLUMN_STATUS + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
