package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Turns a decoded resource of one type into a resource of another (a bitmap into a drawable, ...).
 *
 * @param <Z> the type of the resource given
 * @param <R> the type of the resource made
 */
public interface Transcoder<Z, R> {
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull LoadOptions options);
}
