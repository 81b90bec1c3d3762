/*
 * A Glide Resource adapter: obtain passes a null bitmap resource through as null, and get wraps
 * the held bitmap in a new drawable. Its size and recycling are those of the bitmap resource.
 */
package app.booster.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Resource;

/**
 * A BitmapDrawable resource made on demand from a bitmap resource, which it owns and recycles.
 */
public final class ResourceFactory implements Resource<BitmapDrawable> {
    private final Resources resources;
    private final Resource<Bitmap> bitmapResource;

    private ResourceFactory(@NonNull Resources resources, @NonNull Resource<Bitmap> bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    /** Wraps the bitmap resource, or returns null when there is none. */
    @Nullable
    public static Resource<BitmapDrawable> obtain(@NonNull Resources resources, @Nullable Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new ResourceFactory(resources, bitmapResource);
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        // Each call makes a new drawable over the same Bitmap, so all the drawables share it.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        // The drawable wrapper adds nothing to the reported size.
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        // Drawables already handed out by get still draw the bitmap that this recycles.
        bitmapResource.recycle();
    }
}
