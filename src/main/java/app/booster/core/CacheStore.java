package app.booster.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CacheStore implements ProcessWhitelist {
    private KeyValueDbHelper store;

    public class KeyValueDbHelper extends SQLiteOpenHelper {
        private final String[] columns = {
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        private final String keyValue;
        private static final int DB_VERSION = 1;
        private final String createSql;
        private final String tableName;

        public KeyValueDbHelper(Context context, String tableName, String keyValue) {
            super(context, tableName, null, DB_VERSION);
            this.keyValue = keyValue;
            this.tableName = tableName;
            this.createSql = StringDecoder.decode("")
                    + tableName
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("") + StringDecoder.decode("");
        }

        public void insertRow(ContentValues contentValues) {
            SQLiteDatabase database = null;
            try {
                database = getWritableDatabase();
                database.insert(this.tableName, null, contentValues);
            } catch (Exception exception) {
                if (FeatureFlags.isTestMode) {
                    AppLogger.error(StringDecoder.decode("") + exception);
                }
            } finally {
                SqliteUtils.closeQuietly(database);
            }
        }

        public boolean updateRow(ContentValues contentValues) {
            SQLiteDatabase database = null;
            try {
                database = getWritableDatabase();
                return database.update(this.tableName, contentValues, StringDecoder.decode(""), new String[]{this.keyValue}) > 0;
            } catch (Exception exception) {
                if (FeatureFlags.isTestMode) {
                    AppLogger.error(
                            new StringBuilder()
                                    .append(StringDecoder.decode(""))
                                    .append(exception)
                                    .toString());
                }
                return false;
            } finally {
                SqliteUtils.closeQuietly(database);
            }
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            if (FeatureFlags.isTestMode) {
                AppLogger.debug(StringDecoder.decode("") + this.tableName);
            }
            database.execSQL(this.createSql);
        }


        @NonNull
        public ContentValues readValues() {
            Cursor cursor = null;
            SQLiteDatabase readableDatabase = null;
            ContentValues contentValues = new ContentValues();
            try {
                readableDatabase = getReadableDatabase();
                cursor = readableDatabase.query(this.tableName, this.columns, StringDecoder.decode(""), new String[]{this.keyValue}, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    contentValues.put(StringDecoder.decode(""), cursor.getString(0));
                    contentValues.put(StringDecoder.decode(""), cursor.getInt(1));
                    contentValues.put(StringDecoder.decode(""), cursor.getString(2));
                    contentValues.put(StringDecoder.decode(""), cursor.getString(3));
                    contentValues.put(StringDecoder.decode(""), cursor.getInt(4));
                    contentValues.put(StringDecoder.decode(""), cursor.getInt(5));
                }
            } catch (Exception exception) {
                if (FeatureFlags.isTestMode) {
                    AppLogger.error(
                            new StringBuilder()
                                    .append(StringDecoder.decode(""))
                                    .append(exception)
                                    .toString());
                }
            } finally {
                IoUtil.closeQuietly(cursor);
                SqliteUtils.closeQuietly(readableDatabase);
            }
            return contentValues;
        }

        @NonNull
        public List<String> listKeys() {
            List<String> keys = new ArrayList<>();
            Cursor cursor = null;
            SQLiteDatabase database = null;
            try {
                database = getReadableDatabase();
                cursor = database.query(this.tableName, new String[]{StringDecoder.decode("")}, null, null, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        keys.add(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            } catch (Exception exception) {
                if (FeatureFlags.isTestMode) {
                    AppLogger.error(
                            new StringBuilder()
                                    .append(StringDecoder.decode(""))
                                    .append(exception)
                                    .toString());
                }
            } finally {
                IoUtil.closeQuietly(cursor);
                SqliteUtils.closeQuietly(database);
            }
            return keys;
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            if (FeatureFlags.isTestMode) {
                AppLogger.debug(StringDecoder.decode("") +
                        oldVersion
                        + StringDecoder.decode("")
                        + newVersion
                        + StringDecoder.decode(""));
            }
            database.execSQL(StringDecoder.decode("") + this.tableName);
            database.execSQL(this.createSql);
        }

        public void deleteRow(String str) {
            SQLiteDatabase database = null;
            try {
                database = getWritableDatabase();
                database.delete(this.tableName, StringDecoder.decode(""), new String[]{String.valueOf(str)});
            } catch (Exception exception) {
                if (FeatureFlags.isTestMode) {
                    AppLogger.error(
                            new StringBuilder()
                                    .append(StringDecoder.decode(""))
                                    .append(exception)
                                    .toString());
                }
            } finally {
                SqliteUtils.closeQuietly(database);
            }
        }
    }

    public CacheStore(Context context, String appName, String appId) {
        store = new KeyValueDbHelper(context, appName, appId);
    }

    @Override
    public boolean putInt(@NonNull String field, int value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(field, value);
        return store.updateRow(contentValues);
    }

    @Override
    public void ensureRow(@NonNull String appId) {
        if (store.listKeys().contains(appId)) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), appId);
        contentValues.put(StringDecoder.decode(""), 0);
        contentValues.put(StringDecoder.decode(""), "");
        contentValues.put(StringDecoder.decode(""), "");
        contentValues.put(StringDecoder.decode(""), 0);
        contentValues.put(StringDecoder.decode(""), 0);
        store.insertRow(contentValues);
    }

    @Override
    public long getLong(@NonNull String field, long defaultValue) {
        Long value = store.readValues().getAsLong(field);
        return value == null ? defaultValue : value;
    }

    @Override
    public void remove(@NonNull String appId) {
        store.deleteRow(appId);
    }

    @Override
    public boolean putLong(@NonNull String field, long value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(field, value);
        return store.updateRow(contentValues);
    }

    @Override
    public boolean putString(@NonNull String field, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(field, value);
        return store.updateRow(contentValues);
    }

    @Override
    @Nullable
    public String getString(@NonNull String field) {
        return store.readValues().getAsString(field);
    }

    @Override
    public int getInt(@NonNull String field, int defaultValue) {
        Integer value = store.readValues().getAsInteger(field);
        return value == null ? defaultValue : value;
    }
}
