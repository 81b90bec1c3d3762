package app.booster.core;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

public class BrightnessTransformation extends GpuFilterTransformation {
    private static final String TRANSFORM_ID = "jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation.1";
    private static final int FILTER_VERSION = 1;

    private float brightness;

    public BrightnessTransformation() {
        this(0.0f);
    }

    public BrightnessTransformation(float brightness) {
        super(new GPUImageBrightnessFilter());
        this.brightness = brightness;
        ((GPUImageBrightnessFilter) getFilter()).setBrightness(this.brightness);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BrightnessTransformation
                && ((BrightnessTransformation) o).brightness == brightness;
    }

    @Override
    public int hashCode() {
        return -1311211954 + (int) ((brightness + 1.0f) * 10);
    }

    @Override
    public String toString() {
        return "BrightnessFilterTransformation(brightness=" + brightness + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((TRANSFORM_ID + brightness).getBytes(CacheKey.CHARSET));
    }
}
