package app.booster.core;

import java.io.File;
import com.bumptech.glide.load.engine.cache.DiskCache;

public class NoopDiskCache implements DiskCache {

    @Override
    public void put(CacheKey key, DiskCache.Writer writer) {
        // Do nothing.
    }

    @Override
    public File get(CacheKey key) {
        return null;
    }

    @Override
    public void delete(CacheKey key) {
        // Do nothing.
    }

    @Override
    public void clear() {
        // Do nothing.
    }

    /**
     * Factory for producing No-op disk cache implementations.
     */
    public static final class Factory implements DiskCache.Factory {
        @Override
        public DiskCache build() {
            return new NoopDiskCache();
        }
    }
}
