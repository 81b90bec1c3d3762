package app.booster.core;

import java.io.File;

import com.app.booster.app.BoostApplication;

/**
 * Empties the app's own cache folders.
 */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    /** Deletes everything under the internal and external cache folders; returns the bytes freed. */
    public static long clear() {
        BoostApplication app = BoostApplication.getInstance();
        long freed = deleteChildren(app.getCacheDir());
        freed += deleteChildren(app.getExternalCacheDir());
        return freed;
    }

    private static long deleteChildren(File dir) {
        long freed = 0;
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                freed += deleteChildren(child);
            } else {
                freed += child.length();
            }
            child.delete();
        }
        return freed;
    }
}
