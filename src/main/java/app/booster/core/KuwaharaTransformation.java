package app.booster.core;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;

public class KuwaharaTransformation extends GpuFilterTransformation {

    private static final int VERSION = 1;
    private static final String CACHE_KEY = "jp.wasabeef.glide.transformations.gpu.KuwaharaFilterTransformation." + VERSION;
    private int radius;

    public KuwaharaTransformation() {
        this(25);
    }

    public KuwaharaTransformation(int radius) {
        super(new GPUImageKuwaharaFilter());
        this.radius = radius;
        ((GPUImageKuwaharaFilter) getFilter()).setRadius(this.radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KuwaharaTransformation && ((KuwaharaTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return -1859800423 + (radius * 10);
    }

    @Override
    public String toString() {
        return "KuwaharaFilterTransformation(radius=" + radius + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((CACHE_KEY + radius).getBytes(CacheKey.CHARSET));
    }
}
