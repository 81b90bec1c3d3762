package app.booster.core;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Object pools that create a new instance when empty and mark pooled instances as released.
 */
public final class FactoryPools {
    private FactoryPools() {
    }

    /** Creates new instances for a pool. */
    public interface PoolFactory<T> {
        T create();
    }

    /** An object whose state is checked while it sits in a pool. */
    public interface Poolable {
        @NonNull
        StateVerifier getStateVerifier();
    }

    /** A thread-safe pool keeping up to {@code size} released instances. */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, @NonNull PoolFactory<T> factory) {
        return new FactoryPool<>(new Pools.SynchronizedPool<T>(size), factory);
    }

    private static final class FactoryPool<T extends Poolable> implements Pools.Pool<T> {
        private final Pools.Pool<T> pool;
        private final PoolFactory<T> factory;

        FactoryPool(Pools.Pool<T> pool, PoolFactory<T> factory) {
            this.pool = pool;
            this.factory = factory;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
            }
            result.getStateVerifier().setRecycled(false);
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            instance.getStateVerifier().setRecycled(true);
            return pool.release(instance);
        }
    }
}
