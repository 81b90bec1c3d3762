package app.booster.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecordStore2 {
   private static final String LOG_TAG = StringDecoder.a("");
   private static final String idColumn = StringDecoder.a("");
   private static final String keyColumn = StringDecoder.a("");
   private static final String valueColumn = StringDecoder.a("");
   private static final String column4 = StringDecoder.a("");
   private static final String column5 = StringDecoder.a("");
   private static final String column6 = StringDecoder.a("");
   private static final String column7 = StringDecoder.a("");
   private static final String column8 = StringDecoder.a("");
   private static final String column9 = StringDecoder.a("");
   private static final String column10 = StringDecoder.a("");
   private static final String column11 = StringDecoder.a("");
   private static final String column12 = StringDecoder.a("");
   private static final String column13 = StringDecoder.a("");
   private static final String column14 = StringDecoder.a("");
   private static final String column15 = StringDecoder.a("");
   private static final String[] allColumns = new String[]{StringDecoder.a(""),StringDecoder.a(""),StringDecoder.a(""),StringDecoder.a(""),StringDecoder.a(""),StringDecoder.a(""),StringDecoder.a(""),StringDecoder.a(""),StringDecoder.a(""),StringDecoder.a(""),StringDecoder.a(""),
      StringDecoder.a(""),StringDecoder.a(""),StringDecoder.a("")};
   private RecordStore2.DbHelper dbHelper;
   private Context context;
   private String tableName;

   public RecordStore2(Context context, String tableName) {
      this.dbHelper = this.new DbHelper(context, tableName);
      this.context = context;
      this.tableName = tableName;
   }

   private app.booster.core.RecordStore2.QueryResult queryRecords(String selection, String[] selectionArgs, String limit) {
      SQLiteDatabase database = null;
      Cursor cursor = null;

      QueryResult result;
      try {
         database = this.dbHelper.getReadableDatabase();
         cursor = database.query(this.tableName, allColumns, selection, selectionArgs, null, null, StringDecoder.a(""), limit);

         JSONArray array = new JSONArray();
         long lastId = 0L;
         int count = 0;
         if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
               lastId = cursor.getLong(0);

               try {
                  JSONObject dbData = new JSONObject();
                  dbData.put(keyColumn, cursor.getString(1));
                  dbData.put(valueColumn, cursor.getString(2));
                  dbData.put(column4, cursor.getString(3));
                  dbData.put(column5, cursor.getString(4));
                  dbData.put(column6, cursor.getString(5));
                  dbData.put(column7, cursor.getString(6));
                  dbData.put(column8, cursor.getString(7));
                  dbData.put(column9, cursor.getString(8));
                  dbData.put(column11, cursor.getString(9));
                  dbData.put(column12, cursor.getString(10));
                  dbData.put(column13, cursor.getString(11));
                  dbData.put(column14, cursor.getString(12));
                  dbData.put(column15, cursor.getString(13));
                  array.put(dbData);
                  ++count;
               } catch (JSONException e) {
                  if (AppUtils.DEBUG) {
                     Log.e(LOG_TAG, StringDecoder.a(""), e);
                  }

                  // A row that cannot be turned into JSON is removed.
                  this.deleteRecordById(lastId);
               }
            } while (cursor.moveToNext());
         }

         if (AppUtils.sReportFlag) {
            Log.i(LOG_TAG, StringDecoder.a("") + count + StringDecoder.a("") + lastId + StringDecoder.a(""));
         }

         result = new QueryResult(array.toString(), lastId);
      } catch (Exception e) {
         if (AppUtils.DEBUG) {
            Log.e(LOG_TAG, StringDecoder.a(""), e);
         }

         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }

         SqliteUtils.closeQuietly(database);
      }

      return result;
   }

   private void deleteRows(String selection, String[] selectionArgs) {
      SQLiteDatabase database = null;

      try {
         database = this.dbHelper.getWritableDatabase();
         database.delete(this.tableName, selection, selectionArgs);
      } catch (Exception e) {
         if (AppUtils.DEBUG) {
            Log.e(LOG_TAG, StringDecoder.a(""), e);
         }
      } finally {
         SqliteUtils.closeQuietly(database);
      }

   }

   private void deleteRecordById(long id) {
      if (AppUtils.sReportFlag) {
         Log.i(LOG_TAG, StringDecoder.a("") + id + StringDecoder.a(""));
      }

      String[] args = new String[]{String.valueOf(id)};
      SQLiteDatabase database = null;

      try {
         database = this.dbHelper.getWritableDatabase();
         database.delete(this.tableName, StringDecoder.a(""), args);
      } catch (Exception e) {
         if (AppUtils.DEBUG) {
            Log.e(LOG_TAG, StringDecoder.a(""), e);
         }
      } finally {
         SqliteUtils.closeQuietly(database);
      }

   }

    private long queryLatestId() {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        long latestId = 0L;

        try {
            database = this.dbHelper.getReadableDatabase();
            cursor = database.query(this.tableName, new String[]{idColumn}, null, null, null, null, StringDecoder.a(""), StringDecoder.a(""));
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                latestId = cursor.getLong(0);
            }
        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(LOG_TAG, StringDecoder.a(""), e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            SqliteUtils.closeQuietly(database);
        }

        return latestId;
    }

   public int countRecords() {
      SQLiteDatabase database = null;

      int count;
      try {
         database = this.dbHelper.getReadableDatabase();
          count = SqliteUtils.getFileSize(database);
      } catch (Exception e) {
         if (AppUtils.DEBUG) {
            Log.e(LOG_TAG, StringDecoder.a(""), e);
         }

         return 0;
      } finally {
         SqliteUtils.closeQuietly(database);
      }

      return count;
   }

   public void deleteByKey(int key) {
      String[] args = new String[]{String.valueOf(key)};
      SQLiteDatabase database = null;

      try {
         database = this.dbHelper.getWritableDatabase();
         database.delete(this.tableName, StringDecoder.a(""), args);
      } catch (Exception e) {
         if (AppUtils.DEBUG) {
            Log.e(LOG_TAG, StringDecoder.a(""), e);
         }
      } finally {
         SqliteUtils.closeQuietly(database);
      }

   }

    public void deleteByIdOrAll(long id) {
        if (id <= 0L) {
            this.deleteRows(null, null);
        } else {
            this.deleteRows(StringDecoder.a(""), new String[]{String.valueOf(id)});
        }

    }

    public boolean insertRecord(ParsedItem appItem) {
        boolean success = false;
        SQLiteDatabase database = null;

        try {
            database = this.dbHelper.getWritableDatabase();
            int fileSize = SqliteUtils.getFileSize(database);
            long cacheSize = StorageCache.getCacheSize(this.context);
            if (AppUtils.sReportFlag) {
                Log.i(LOG_TAG, StringDecoder.a("") + database.getPath() + StringDecoder.a("") + fileSize + StringDecoder.a("") + cacheSize + StringDecoder.a(""));
            }

            // Over the limit: remove one row before inserting.
            if (fileSize > cacheSize) {
                this.deleteRecordById(this.queryLatestId());
                database = this.dbHelper.getWritableDatabase();
            }

            ContentValues cv = new ContentValues();
            String detail = appItem.getDetail();

            cv.put(keyColumn, CryptoUtils.encryptAesWithHexKey(appItem.getSubtitle(), detail));
            cv.put(valueColumn, CryptoUtils.encryptAesWithHexKey(appItem.getPackageName(), detail));
            cv.put(column4, CryptoUtils.encryptAesWithHexKey(appItem.getAppLabel(), detail));
            cv.put(column5, CryptoUtils.encryptAesWithHexKey(appItem.getSigningInfo(), detail));
            cv.put(column6, CryptoUtils.encryptAesWithHexKey(appItem.getCacheSize(), detail));
            cv.put(column7, CryptoUtils.encryptAesWithHexKey(appItem.getTargetSdk(), detail));
            cv.put(column8, CryptoUtils.encryptAesWithHexKey(appItem.getDataSize(), detail));
            cv.put(column9, appItem.readAppLabel());
            cv.put(column10, Integer.valueOf(appItem.getCount()));
            cv.put(column11, CryptoUtils.encryptAesWithHexKey(appItem.getReferrer(), detail));
            cv.put(column12, CryptoUtils.encryptAesWithHexKey(appItem.getOwnPackage(), detail));
            cv.put(column13, CryptoUtils.encryptAesWithHexKey(appItem.getInstaller(), detail));
            cv.put(column14, CryptoUtils.encryptAesWithHexKey(appItem.getInstallTime(), detail));
            cv.put(column15, CryptoUtils.encryptAesWithHexKey(appItem.isDebuggableFlag(), detail));


            long result = database.insert(this.tableName, null, cv);
            success = result >= 0L;

        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(LOG_TAG, StringDecoder.a(""), e);
            }
        } finally {
            SqliteUtils.closeQuietly(database);
        }

        return success;
    }

   public app.booster.core.RecordStore2.QueryResult queryWithLimit(int limit) {
      String limitStr = null;
      if (limit > 0) {
         limitStr = String.valueOf(limit);
      }

      return this.queryRecords(null, null, limitStr);
   }

   public boolean isEmpty() {
      SQLiteDatabase database = null;
      Cursor cursor = null;
      boolean empty = true;

      try {
         database = this.dbHelper.getReadableDatabase();
         cursor = database.query(this.tableName, null, null, null, null, null, null, StringDecoder.a(""));
         if (cursor != null) {
            empty = cursor.getCount() == 0;
         }
      } catch (Exception e) {
         if (AppUtils.DEBUG) {
            Log.e(LOG_TAG, StringDecoder.a(""), e);
         }

         empty = true;
      } finally {
         if (cursor != null) {
            cursor.close();
         }

         SqliteUtils.closeQuietly(database);
      }

      return empty;
   }

   public class DbHelper extends SQLiteOpenHelper {
      private static final int DATABASE_VERSION = 3;
      private final String tag = StringDecoder.a("");
      private final String tableName;
      private final String createTableSql;

      public DbHelper(Context context, String tableName) {
         super(context, tableName, null, DATABASE_VERSION);
         this.tableName = tableName;
         this.createTableSql = StringDecoder.a("") + tableName + StringDecoder.a("") + StringDecoder.a("")
               + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("")
               + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("")
               + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("")
               + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("")
               + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("")
               + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("") + StringDecoder.a("")
               + StringDecoder.a("") + StringDecoder.a("");
      }

      @Override
      public void onCreate(SQLiteDatabase database) {
         if (AppUtils.sReportFlag) {
            Log.i(this.tag, this.createTableSql);
         }

         database.execSQL(this.createTableSql);
      }

      @Override
      public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
         if (Log.isLoggable(this.tag, Log.INFO)) {
            Log.i(this.tag, StringDecoder.a("") + oldVersion + StringDecoder.a("") + newVersion + StringDecoder.a(""));
         }

         database.execSQL(StringDecoder.a("") + this.tableName);
         database.execSQL(this.createTableSql);
      }
   }

   public class QueryResult {
      private final String json;
      private final long lastId;

      public QueryResult(String json, long lastId) {
         this.json = json;
         this.lastId = lastId;
      }

      public String getJson() {
         return this.json;
      }

      public long getLastId() {
         return this.lastId;
      }
   }
}
