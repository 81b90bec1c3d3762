package app.booster.core;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's Room database: the CLEAN_CACHE rows of CacheDao, the cleanad rows of CleanAdDao and the
 * cache_entry rows of EntryDaoImpl.
 */
@Database(entities = {CacheRecord.class, AppEntry.class, CacheEntry.class}, version = 1, exportSchema = false)
public abstract class CleanDatabase extends RoomDatabase {
    private static final String NAME = "clean.db";

    private static volatile CleanDatabase instance;

    private volatile EntryDao entryDao;

    public static CleanDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (CleanDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), CleanDatabase.class, NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract CacheDao cacheDao();

    public abstract CleanAdDao cleanAdDao();

    /** The cache_entry DAO is written out in EntryDaoImpl. */
    public EntryDao entryDao() {
        if (entryDao == null) {
            synchronized (this) {
                if (entryDao == null) {
                    entryDao = new EntryDaoImpl(this);
                }
            }
        }
        return entryDao;
    }
}
