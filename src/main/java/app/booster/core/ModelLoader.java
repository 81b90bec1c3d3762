package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Turns a model (a path, a Uri, a URL ...) into the key and fetcher that load its data.
 *
 * @param <Model> the model type
 * @param <Data>  the type of data loaded
 */
public interface ModelLoader<Model, Data> {
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull LoadOptions options);

    boolean handles(@NonNull Model model);
}
