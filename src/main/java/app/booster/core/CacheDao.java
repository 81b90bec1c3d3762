package app.booster.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public interface CacheDao {

    @Query("SELECT * FROM CLEAN_CACHE")
    List<CacheRecord> getAll();

    @Query("SELECT DISTINCT pkg_name FROM CLEAN_CACHE")
    @Transaction
    List<String> getPackageNames();

    @Insert
    void insert(CacheRecord ...records);

    @Query("SELECT * FROM CLEAN_CACHE WHERE pkg_name IN (:pkgName) AND path NOT IN (:path)")
    @Transaction
    List<CacheRecord> queryPending(List<String> pkgName, List<String> path);

    @Query("SELECT * FROM CLEAN_CACHE WHERE pkg_name IN (:pkgName) AND path NOT IN (:path)")
    @Transaction
    List<CacheRecord> queryFiltered(List<String> pkgName, List<String> path);
}
