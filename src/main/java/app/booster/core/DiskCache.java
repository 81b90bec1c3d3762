package app.booster.core;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * A cache of files on disk, keyed by cache keys.
 */
public interface DiskCache {

    /** Builds the disk cache. */
    interface Factory {
        @Nullable
        DiskCache build();
    }

    /** Writes the data of one entry into the file the cache gives it. */
    interface Writer {
        /** Returns true when the file was written and should be kept. */
        boolean write(File file);
    }

    @Nullable
    File get(CacheKey key);

    void put(CacheKey key, Writer writer);

    void delete(CacheKey key);

    void clear();
}
