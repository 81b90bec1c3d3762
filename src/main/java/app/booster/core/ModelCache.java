package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Queue;
import com.bumptech.glide.util.LruCache;

/**
 * An in memory cache with a limited size, keyed by model and dimensions.
 *
 * @param <A>    The type of model.
 * @param <Data> The type of cached value.
 */
public class ModelCache<A, Data> {
    private static final int DEFAULT_SIZE = 250;
    private final LruCache<ModelCacheKey<A>, Data> cache;

    /**
     * Creates the cache with the default size.
     */
    public ModelCache() {
        this(DEFAULT_SIZE);
    }

    /**
     * Creates the cache with the given size.
     *
     * @param size The size.
     */
    public ModelCache(long size) {
        cache = new LruCache<ModelCacheKey<A>, Data>(size) {
            @Override
            public void onItemEvicted(@NonNull ModelCacheKey<A> key, @Nullable Data value) {
                key.recycle();
            }
        };
    }

    /**
     * Clears the cache to free memory.
     */
    public void clearMemory() {
        cache.clearMemory();
    }

    /**
     * Returns the data associated with the given model at the given dimensions if
     * present, or {@code null} otherwise.
     *
     * @param model  The model.
     * @param width  The width in pixels of the data.
     * @param height The height in pixels of the data.
     */
    @Nullable
    public Data get(A model, int width, int height) {
        ModelCacheKey<A> key = ModelCacheKey.obtain(model, width, height);
        Data result = cache.get(key);
        // The lookup key is only needed for this call, so it goes back to the pool.
        key.recycle();
        return result;
    }

    /**
     * Caches the given model and data for the given dimensions.
     *
     * @param model  The model.
     * @param width  The width in pixels of the data.
     * @param height The height in pixels of the data.
     * @param data The data.
     */
    public void put(A model, int width, int height, Data data) {
        ModelCacheKey<A> key = ModelCacheKey.obtain(model, width, height);
        cache.put(key, data);
    }

    /**
     * An object to be used as a key in the in memory cache.
     *
     * @param <A> The type of the model.
     */
    @VisibleForTesting
    public static final class ModelCacheKey<A> {
        private static final Queue<ModelCacheKey<?>> pool = HashUtils2.createQueue(0);
        private A model;
        private int width;
        private int height;

        @SuppressWarnings("unchecked")
        public static <A> ModelCacheKey<A> obtain(A model, int width, int height) {
            ModelCacheKey<A> result;
            synchronized (pool) {
                result = (ModelCacheKey<A>) pool.poll();
            }
            if (result == null) {
                result = new ModelCacheKey<>();
            }
            result.init(model, width, height);
            return result;
        }

        private void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            synchronized (pool) {
                pool.offer(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ModelCacheKey) {
                ModelCacheKey<?> other = (ModelCacheKey<?>) o;
                return width == other.width && height == other.height && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }

        private ModelCacheKey() {
        }
    }
}
