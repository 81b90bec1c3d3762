/*
 * Creates the one table that stores every encrypted blob, keyed by namespace and key. Schema
 * changes go through onUpgrade, which only reruns the creation statement.
 */
package app.booster.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the SQLite file of one encrypted store; its single table holds the encrypted blobs of every namespace.
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final int VERSION = 1;
    public static final String TABLE = "blobs";
    public static final String COLUMN_NAMESPACE = "ns";
    public static final String COLUMN_KEY = "k";
    public static final String COLUMN_VALUE = "v";

    public DbHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key allows one row per namespace/key pair, so a plain insert of an
        // existing pair fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COLUMN_NAMESPACE + " TEXT NOT NULL, "
                + COLUMN_KEY + " TEXT NOT NULL, " + COLUMN_VALUE + " BLOB, PRIMARY KEY ("
                + COLUMN_NAMESPACE + ", " + COLUMN_KEY + "))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF NOT EXISTS makes this a no-op on an existing table, so rows and columns survive
        // unchanged.
        onCreate(db);
    }
}
