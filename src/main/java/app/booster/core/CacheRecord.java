package app.booster.core;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of the CLEAN_CACHE table: a cache path found for an installed package.
 */
@Entity(tableName = "CLEAN_CACHE")
public class CacheRecord {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "pkg_name")
    public String packageName;

    @ColumnInfo(name = "path")
    public String path;
}
