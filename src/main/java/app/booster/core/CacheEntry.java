package app.booster.core;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of the cache_entry table: one cached file by key, with its tags, size, use count, access and
 * file dates, full path and cover flags.
 */
@Entity(tableName = "cache_entry")
public class CacheEntry {
    @PrimaryKey
    @NonNull
    private String key = "";
    private String tags;
    private int size;
    private int count;
    private long firstAccess;
    private long lastAccess;
    private long modifyDate;
    private long createdDate;
    private String fullPath;
    private int webCover;
    private int splitCover;

    @NonNull
    public String getKey() {
        return key;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getFirstAccess() {
        return firstAccess;
    }

    public void setFirstAccess(long firstAccess) {
        this.firstAccess = firstAccess;
    }

    public long getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(long lastAccess) {
        this.lastAccess = lastAccess;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public int getWebCover() {
        return webCover;
    }

    public void setWebCover(int webCover) {
        this.webCover = webCover;
    }

    public int getSplitCover() {
        return splitCover;
    }

    public void setSplitCover(int splitCover) {
        this.splitCover = splitCover;
    }
}
