package app.booster.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room DAO of the cache_entry table (EntryDaoImpl). delete/deleteAll write the rows back by key, as the
 * implementation's adapter binds every column and then the key.
 */
@Dao
public interface EntryDao {
    @Insert
    void insert(CacheEntry entry);

    @Update
    void delete(CacheEntry entry);

    @Update
    void deleteAll(List<CacheEntry> entries);

    @Query("SELECT * FROM cache_entry WHERE `key` = :key LIMIT 1")
    CacheEntry findFirstByKey(String key);

    @Query("SELECT * FROM cache_entry WHERE instr(tags, :tag) > 0 LIMIT 1")
    CacheEntry findFirstByTag(String tag);

    @Query("SELECT * FROM cache_entry WHERE fullPath = :path LIMIT 1")
    CacheEntry findFirstByPath(String path);

    @Query("SELECT * FROM cache_entry")
    List<CacheEntry> getAll();

    @Query("SELECT * FROM cache_entry WHERE lastAccess >= (strftime('%s', 'now') - :days * 86400) * 1000 ORDER BY lastAccess DESC")
    List<CacheEntry> findLatest(int days);
}
