package app.booster.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class SimpleBitmapPool implements BitmapPool {
    @Override
    public void release(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void onTrim(int maxMemoryLevel) {
        ;
    }

    @Override
    public void setMultiplier(float mult) {
        ;
    }

    @Override
    public void clearMemory() {
        ;
    }

    @NonNull
    @Override
    public Bitmap create(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public long maxSize() {
        return 0;
    }

    @NonNull
    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return create(width, height, config);
    }
}
