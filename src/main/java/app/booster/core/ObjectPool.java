package app.booster.core;

import java.util.Queue;
import com.bumptech.glide.util.pool.FactoryPools;

public abstract class ObjectPool<T extends FactoryPools.Poolable> {

    private static final int MAX_SIZE = 20;
    private final Queue<T> pool = HashUtils2.createQueue(MAX_SIZE);

    public T acquire() {
        T poolObj = pool.poll();

        return poolObj == null ? create() : poolObj;
    }

    public void release(T object) {
        if (pool.size() < MAX_SIZE) {
            pool.offer(object);
        }
    }

    public abstract T create();
}
