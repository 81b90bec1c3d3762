package app.booster.core;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    private static final Pools.Pool<LockedResource<?>> resourcePool = FactoryPools.createPool(
            20,
            new FactoryPools.PoolFactory<LockedResource<?>>() {
                @Override
                public LockedResource<?> create() {
                    return new LockedResource<>();
                }
            });

    private final StateVerifier stateVerifier = StateVerifier.newInstance();
    private Resource<Z> resource;
    private boolean isLocked;
    private boolean isRecycled;

    private void initialize(Resource<Z> resource) {
        this.isRecycled = false;
        this.isLocked = true;
        this.resource = resource;
    }

    @NonNull
    public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        @SuppressWarnings("unchecked") LockedResource<Z> result =
                (LockedResource<Z>) Checks.checkNotNull(resourcePool.acquire());
        result.initialize(resource);
        return result;
    }

    private void reset() {
        resource = null;
        resourcePool.release(this);
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    @NonNull
    public StateVerifier getStateVerifier() {
        return stateVerifier;
    }

    public synchronized void unlock() {
        stateVerifier.verify();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.verify();
        isRecycled = true;
        if (!isLocked) {
            resource.recycle();
            reset();
        }
    }
}
