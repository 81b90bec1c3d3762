package app.booster.core;

import androidx.annotation.NonNull;

/**
 * Builds a model loader, possibly from other loaders of the multi-factory.
 */
public interface ModelLoaderFactory<T, Y> {
    @NonNull
    ModelLoader<T, Y> build(@NonNull MultiModelLoaderFactory multiFactory);

    /** Releases what the factory holds. */
    void teardown();
}
