/*
 * Applies one fixed GPUImage filter to each bitmap passed to transform. The filter is chosen
 * through the constructor and exposed through getFilter.
 */
package app.booster.core;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A bitmap transformation that runs the bitmap through one GPUImage filter.
 */
public abstract class GpuFilterTransformation extends BaseTransformation {
    private final GPUImageFilter filter;

    public GpuFilterTransformation(GPUImageFilter filter) {
        this.filter = filter;
    }

    @Override
    protected Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Each call builds a new GPUImage and returns the filtered copy that it renders. The pool
        // and the requested output size are not used to produce the result.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(toTransform);
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied();
    }

    public GPUImageFilter getFilter() {
        return filter;
    }
}
