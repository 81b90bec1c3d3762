package app.booster.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class DiskCacheFactory extends DiskLruCacheFactory {

    public DiskCacheFactory(Context context) {
        this(context, "image_manager_disk_cache", 262144000);
    }

    public DiskCacheFactory(Context context, long size) {
        this(context, "image_manager_disk_cache", size);
    }

    public DiskCacheFactory(Context context, String diskCacheName, long diskCacheSize) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Nullable
            private File internalDir() {
                File result = context.getCacheDir();

                if (result == null) {
                    return null;
                }

                if (diskCacheName != null) {
                    return new File(result, diskCacheName);
                }

                return result;
            }

            @Override
            public File getCacheDirectory() {
                File internalDir = internalDir();
                if (internalDir != null && internalDir.exists()) {
                    return internalDir;
                }
                File result = context.getExternalCacheDir();
                // Falls back to the internal directory when external storage is unusable.
                if (result == null) {
                    return internalDir;
                }
                if (!result.canWrite()) {
                    return internalDir;
                }
                if (diskCacheName != null) {
                    return new File(result, diskCacheName);
                }
                return result;
            }
        }, diskCacheSize);
    }
}
