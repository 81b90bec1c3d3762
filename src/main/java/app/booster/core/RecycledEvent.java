package app.booster.core;

import java.util.LinkedList;

public class RecycledEvent {
    public String key;
    public Object payload;
    public PreferenceStore.Encoder<?> callback;
    public String name;
    public byte[] data;
    private boolean recycled = false;
    private static final LinkedList<RecycledEvent> pool = new LinkedList<>();
    private static final int MAX_POOL_SIZE = 256;

    private RecycledEvent() {
    }

    public void recycle() {
        if (!this.recycled) {
            this.recycled = true;
            this.key = null;
            this.payload = null;
            this.callback = null;
            this.name = null;
            this.data = null;
            synchronized (pool) {
                if (pool.size() < MAX_POOL_SIZE) {
                    pool.add(this);
                }
            }
        }
    }

    public static RecycledEvent obtain() {
        RecycledEvent instance = null;
        synchronized (pool) {
            if (!pool.isEmpty()) {
                instance = pool.getFirst();
                pool.removeFirst();
            }
        }
        if (instance == null) {
            instance = new RecycledEvent();
        }
        instance.recycled = false;
        return instance;
    }

    @Override
    public void finalize() throws Throwable {
        this.recycle();
    }
}
