package app.booster.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A pool of reusable bitmaps for the image-loading copies: hands out bitmaps and takes them back.
 */
public interface BitmapPool {

    /** The most bytes the pool keeps. */
    long maxSize();

    /** Scales the pool's size by {@code mult}. */
    void setMultiplier(float mult);

    /** Gives a bitmap back to the pool. */
    void release(Bitmap bitmap);

    /** A bitmap of the size and config, erased to transparent. */
    @NonNull
    Bitmap obtain(int width, int height, Bitmap.Config config);

    /** A bitmap of the size and config whose pixels may hold old content. */
    @NonNull
    Bitmap create(int width, int height, Bitmap.Config config);

    /** Drops every pooled bitmap. */
    void clearMemory();

    /** Drops pooled bitmaps as the memory level (ComponentCallbacks2 TRIM_MEMORY_*) asks. */
    void onTrim(int maxMemoryLevel);
}
