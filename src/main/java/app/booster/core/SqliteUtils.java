package app.booster.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Util class for sqlite functions
 */
public class SqliteUtils {

    private static final String TAG = StringDecoder.a("");

    public static int getFileSize(SQLiteDatabase db) {
        int size = 0;
        FileInputStream fis = null;
        try {
            File dbFile = new File(db.getPath());
            fis = new FileInputStream(dbFile);
            size = fis.available();
        } catch (FileNotFoundException e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.a(""), e);
            }
        } catch (SecurityException e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.a(""), e);
            }
        } catch (NullPointerException e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.a(""), e);
            }
        } catch (IOException e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.a(""), e);
            }
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.a(""), e);
            }
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    if (AppUtils.DEBUG) {
                        Log.e(TAG, StringDecoder.a(""), e);
                    }
                }
            }
        }

        return size;
    }

    public static long queryLong(SQLiteDatabase db, String table, String column) {

        long lastIndex = 0;
        Cursor c = null;
        try {
            c = db.query(table, new String[]{column}, null, null, null, null, column + StringDecoder.a(""), StringDecoder.a(""));
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                lastIndex = c.getLong(0);
            }

        } catch (SQLiteException sqle) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.a("") + table, sqle);
            }
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.a("") + table, e);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return lastIndex;
    }

    public static long queryFirstLong(SQLiteDatabase db, String table, String columns[], String where[], String[] selectionArgs) {

        Cursor c = null;
        long result = -1;
        try {
            c = db.query(table, columns, buildWhere(where), selectionArgs, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                result = c.getLong(0);
            }

        } catch (SQLiteException sqle) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.a("") + table, sqle);
            }
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.a("") + table, e);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    private static String buildWhere(String[] where) {
        String[] items = where;
        String whereClause = null;
        StringBuilder buf = null;
        if (items.length > 0) {
            boolean first = true;
            buf = new StringBuilder();
            for (String item : items) {
                if (!first) {
                    buf.append(StringDecoder.a(""));
                } else {
                    first = false;
                }
                buf.append(item);
                buf.append(StringDecoder.a(""));
            }
            whereClause = buf.toString();
        }
        return whereClause;
    }

    public static void trimTable(Context context, SQLiteDatabase db, String table, String key) {
        int currentSize = SqliteUtils.getFileSize(db);
        int cacheSize = StorageCache.getCacheSize(context);

        if (currentSize > cacheSize) {
            long lastIndex = SqliteUtils.queryLong(db, table, key);
            deleteRow(db, table, key, lastIndex);
        }
    }

    public static void deleteRow(SQLiteDatabase db, String table, String key, long index) {
        if (AppUtils.sReportFlag) {
            Log.i(TAG, StringDecoder.a("") + table + StringDecoder.a("") + index + StringDecoder.a(""));
        }
        try {
            db.delete(table, (key + StringDecoder.a("")), new String[]{String.valueOf(index)});
        } catch (SQLiteException sqle) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.a("") + table, sqle);
            }
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(TAG, StringDecoder.a("") + table, e);
            }
        }
    }

    public static void updateRow(SQLiteDatabase db, String table, String columns[], String values[], String where[], String[] key) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < values.length; i++) {
            cv.put(columns[i], values[i]);
        }
        db.update(table, cv, buildWhere(where), key);
    }

    public static void closeQuietly(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.close();
            } catch (Exception ex) {
                if (AppUtils.DEBUG) {
                    Log.e(TAG, StringDecoder.a(""), ex);
                }
            }
        }
    }

}
