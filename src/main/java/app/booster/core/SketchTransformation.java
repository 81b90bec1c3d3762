package app.booster.core;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

public class SketchTransformation extends GpuFilterTransformation {
    private static final String CACHE_KEY = "jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation.1";
    private static final int CACHE_VERSION = 1;

    public SketchTransformation() {
        super(new GPUImageSketchFilter());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SketchTransformation;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        digest.update(CACHE_KEY.getBytes(CacheKey.CHARSET));
    }

    @Override
    public int hashCode() {
        return -1790215191;
    }

    @Override
    public String toString() {
        return "SketchFilterTransformation()";
    }
}
