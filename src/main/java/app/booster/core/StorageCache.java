package app.booster.core;

import android.content.Context;
import android.os.StatFs;

/**
 * Size limit of the app's local record databases, scaled to the free space of internal storage.
 */
public final class StorageCache {
    public static final int MIN_SIZE = 512 * 1024;
    public static final int MAX_SIZE = 5 * 1024 * 1024;
    /** The databases may use this share of the free space, between the two bounds. */
    public static final int FREE_SPACE_DIVISOR = 1000;

    private StorageCache() {
    }

    /** Bytes a record database may grow to before its oldest rows are trimmed. */
    public static int getCacheSize(Context context) {
        long free;
        try {
            StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
            free = stat.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return MIN_SIZE;
        }
        return (int) Math.max(MIN_SIZE, Math.min(MAX_SIZE, free / FREE_SPACE_DIVISOR));
    }
}
