package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered model-loader factories and builds the loader for a model and data class.
 */
public class MultiModelLoaderFactory {
    private final List<Entry<?, ?>> entries = new ArrayList<>();

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(new Entry<>(modelClass, dataClass, factory));
    }

    public synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(0, new Entry<>(modelClass, dataClass, factory));
    }

    /** Tears down and drops the factories registered for the classes. */
    public synchronized void remove(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry<?, ?> entry = entries.get(i);
            if (entry.handles(modelClass, dataClass)) {
                entries.remove(i);
                entry.factory.teardown();
            }
        }
    }

    /** The loader for the model and data class; several registered loaders are tried in order. */
    @NonNull
    public synchronized <Model, Data> ModelLoader<Model, Data> getModelLoader(@NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass) {
        final List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : new ArrayList<>(entries)) {
            if (entry.handles(modelClass, dataClass)) {
                loaders.add(this.<Model, Data>build(entry));
            }
        }
        if (loaders.isEmpty()) {
            throw new IllegalStateException("No model loader for " + modelClass + " -> " + dataClass);
        }
        if (loaders.size() == 1) {
            return loaders.get(0);
        }
        return new ModelLoader<Model, Data>() {
            @Nullable
            @Override
            public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull LoadOptions options) {
                for (ModelLoader<Model, Data> loader : loaders) {
                    if (loader.handles(model)) {
                        LoadData<Data> loadData = loader.buildLoadData(model, width, height, options);
                        if (loadData != null) {
                            return loadData;
                        }
                    }
                }
                return null;
            }

            @Override
            public boolean handles(@NonNull Model model) {
                for (ModelLoader<Model, Data> loader : loaders) {
                    if (loader.handles(model)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private <Model, Data> ModelLoader<Model, Data> build(Entry<?, ?> entry) {
        return (ModelLoader<Model, Data>) Checks.checkNotNull(entry.factory.build(this));
    }

    private static final class Entry<Model, Data> {
        private final Class<Model> modelClass;
        private final Class<Data> dataClass;
        private final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        Entry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        boolean handles(Class<?> modelClass, Class<?> dataClass) {
            return this.modelClass.isAssignableFrom(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
