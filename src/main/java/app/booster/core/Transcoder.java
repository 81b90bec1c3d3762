package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a decoded resource of one type into a resource of another (a bitmap into a drawable, ...).
 *
 * @param <Z> the type of the resource given
 * @param <R> the type of the resource made
 */
public interface Transcoder<Z, R> {
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
