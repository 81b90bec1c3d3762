package app.booster.core;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 应用数据库辅助类
 * 用于管理应用内的SQLite数据库操作
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = StringDecoder.decode("");
    private static final int DB_VERSION = 2;
    public static String TABLE_NAME = StringDecoder.decode("");
    private static final String CREATE_TABLE_SQL = StringDecoder.decode("") + TABLE_NAME + StringDecoder.decode("");

    public AppDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(newVersion == 2){
            db.execSQL(StringDecoder.decode(""));

            try {
                db.execSQL(StringDecoder.decode("") +
                        TABLE_NAME);
            } catch (SQLException e) {
                // 出错时记录异常但继续执行
                CrashReporter2.getInstance().record(e);
            }

            db.execSQL(StringDecoder.decode("") + TABLE_NAME);
            db.execSQL(StringDecoder.decode("") + TABLE_NAME);

        }
    }

}
