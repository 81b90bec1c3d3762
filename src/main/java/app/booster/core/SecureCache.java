package app.booster.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Encrypted key/value shard used by preferences.
 *
 * Values are cached in memory, queued as pending writes and flushed in batches to a
 * {@link BlobStore}, encrypted with a key derived from each entry's name.
 */
public final class SecureCache extends PreferenceStore {
    public static final int WAIT_MS = 1000;
    public static final Stopwatch timer = new Stopwatch(1);

    public Object lock = new Object();
    public EncryptedDatabase2 owner;
    public String prefix;
    public AesCipherBase cipher;
    public BlobStore store;
    public boolean finished = false;
    public boolean closed = false;
    public boolean loaded = false;
    public HashMap<String, RecycledEvent> entries = new LinkedHashMap<String, RecycledEvent>();
    public HashMap<String, RecycledEvent> pending = new LinkedHashMap<String, RecycledEvent>();
    public FlushTask flusher = new FlushTask();
    public Object flushLock = new Object();

    public SizedObjectCache memory = new SizedObjectCache();

    public SecureCache(DbHelper dbHelper, EncryptedDatabase2 owner, String prefix) {
        this.owner = owner;
        this.prefix = prefix;
        this.store = new BlobStore(dbHelper, owner.getName(), prefix);
    }

    public static byte[] keyFor(SecureCache cache, String key) {
        return cache.deriveKey(key);
    }

    private boolean readEntry(String key, byte[] data) {
        byte[] plain = cipher.decrypt(data, deriveKey(key));
        if (plain == null) {
            return false;
        }
        int value = ByteCodec.bytesToInt(plain);
        return value == 1;
    }

    private byte[] deriveKey(String key) {
        return HashUtils.stringToBytes(key, 16);
    }

    private boolean writeMarker() {
        String name = prefixedKey(StringDecoder.decode(""));
        byte[] marker = cipher.encrypt(ByteCodec.intToBytes(1), deriveKey(name));
        if (marker == null) {
            return false;
        }
        if (store.insertBlob(name, marker) <= 0) {
            return false;
        }
        return true;
    }

    private boolean awaitReady() {
        synchronized (this) {
            while (!finished) {
                try {
                    if (Flags.traceEnabled) {
                        LogUtil.logInfo(StringDecoder.decode(""));
                    }
                    wait(WAIT_MS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return loaded;
    }

    private void checkUsable() {
        if (owner.isFailed()) {
            throw new RuntimeException(StringDecoder.decode("") + owner.getName() + StringDecoder.decode(""));
        }
        if (closed) {
            throw new RuntimeException(prefix + StringDecoder.decode(""));
        }
    }

    /**
     * Blocks until the pending writes have been flushed; returns at once if the store is not ready.
     */
    @Override
    public void drainPending() {
        final CountDownLatch latch = new CountDownLatch(1);
        flushThen(latch);
        try {
            latch.await();
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public boolean contains(String key) {
        if (!awaitReady()) {
            return false;
        }
        checkUsable();
        synchronized (lock) {
            Object value = memory.get(key);
            if (value == NO_VALUE) {
                return false;
            } else if (value != null) {
                return true;
            }
        }
        String name = prefixedKey(key);
        return store.containsKey(name);
    }

    @Override
    public <T>T read(String key, T defaultValue, Decoder<?> decoder) {
        if (!awaitReady()) {
            return defaultValue;
        }
        checkUsable();
        Object result = NO_VALUE;
        synchronized (lock) {
            result = memory.get(key);
            if (result == NO_VALUE) {
                return defaultValue;
            } else if (result != null) {
                return (T) result;
            }
            final RecycledEvent event = pending.get(key);
            if (event != null) {
                result = event.payload;
                if (result == NO_VALUE) {
                    return defaultValue;
                } else if (result != null) {
                    return (T) result;
                }
            }
        }
        final String name = prefixedKey(key);
        byte[] raw = store.readBlob(name);
        byte[] decrypted = cipher.decrypt(raw, deriveKey(name));
        if (decrypted != null) {
            result = decoder.decode(decrypted);
        } else {
            result = null;
        }
        synchronized (memory) {
            Object cached = memory.get(key);
            if (cached == NO_VALUE) {
                return defaultValue;
            } else if (cached != null) {
                return (T) cached;
            }
            RecycledEvent event = pending.get(key);
            if (event != null) {
                cached = event.payload;
                if (cached == NO_VALUE) {
                    return defaultValue;
                }else if (cached != null) {
                    return (T) cached;
                }
            }
            if (result != null) {
                memory.put(key, result);
                return (T) result;
            }
        }
        return defaultValue;
    }

    @Override
    public <T>boolean write(String key, T value, Encoder<?> encoder) {
        if (!awaitReady()) {
            return false;
        }
        checkUsable();
        synchronized (lock) {
            Object old = memory.get(key);
            if (old != null && old.equals(value)) {
                return true;
            }
            memory.put(key, value);
            final RecycledEvent event = RecycledEvent.obtain();
            event.key = key;
            event.payload = value;
            event.callback = encoder;
            pending.put(key, event);
        }
        return flush(false);
    }

    public void finishLoad(AesCipherBase cipher) {
        synchronized (owner) {
            owner.awaitInitialized();
        }
        synchronized (this) {
            loaded = false;
            if (cipher == null) {
                finished = true;
                notifyAll();
                return;
            }
            try {
                this.cipher = cipher;
                if (!store.exists()) {
                    if (!store.clearTable()) {
                        return;
                    }
                    if (!writeMarker()) {
                        return;
                    }
                    loaded = true;
                    closed = false;
                } else {
                    String name = prefixedKey(StringDecoder.decode(""));
                    final byte[] encoded = store.readBlob(name);
                    if (encoded == null) {
                        if (!writeMarker()) {
                            return;
                        }
                    } else {
                        if (!readEntry(name, encoded)) {
                            return;
                        }
                    }
                    loaded = true;
                    closed = false;
                }
            } finally {
                finished = true;
                notifyAll();
            }
        }
    }

    /**
     * Queues a callback that counts the latch down after the next flush; counts down at once if not loaded.
     */
    public void flushThen(final CountDownLatch latch) {
        if (finished && loaded) {
            synchronized (lock) {
                Runnable previous = null;
                if (pending.containsKey(null)) {
                    final RecycledEvent event = pending.remove(null);
                    previous = (Runnable) event.payload;
                    event.recycle();
                }
                final Runnable previous0 = previous;
                final Runnable flushThen = new Runnable() {
                    @Override
                    public void run() {
                        if (previous0 != null) {
                            previous0.run();
                        }
                        latch.countDown();
                    }
                };
                final RecycledEvent event = RecycledEvent.obtain();
                event.key = null;
                event.payload = flushThen;
                event.callback = null;
                pending.put(null, event);
            }
            scheduleFlush(true, true);
        } else {
            latch.countDown();
        }
    }

    public boolean flush(boolean immediate) {
        return scheduleFlush(immediate, false);
    }

    public boolean scheduleFlush(boolean immediate, boolean front) {
        synchronized (flushLock) {
            if (immediate || !flusher.running) {
                flusher.running = true;
                if (front) {
                    ThreadUtils.postToWorkerFront(flusher);
                } else {
                    ThreadUtils.postToWorkerDelayed(flusher, immediate ? 100 : WAIT_MS);
                }
            }
        }
        return true;
    }

    public void close() {
        closed = true;
        store.invalidate();
    }

    public String prefixedKey(String key) {
        return HashUtils.hashString(prefix + key);
    }

    public boolean isFailed() {
        if (finished && !loaded) {
            return true;
        }
        return closed;
    }

    public void clearMemory() {
        synchronized (lock) {
            memory.clear();
        }
    }

    public class FlushTask implements Runnable {
        private static final int BATCH_SIZE = 200;
        public volatile boolean running = false;
        public volatile RecycledEvent[] batch = new RecycledEvent[BATCH_SIZE];

        public <T>int flushBatch() {
            boolean pendingFlush = false;
            RecycledEvent flush = null;
            int count = 0;
            synchronized (lock) {
                if (pending.isEmpty()) {
                    return 0;
                }
                for (int i = 0; i < batch.length; ++i) {
                    batch[i] = null;
                }
                for (RecycledEvent item : pending.values()) {
                    if (item.key == null && item.callback == null && item.payload instanceof Runnable) {
                        flush = item;
                        continue;
                    }
                    if (count >= BATCH_SIZE) {
                        break;
                    }
                    batch[count] = item;
                    count++;
                }
                if (flush != null) {
                    pending.remove(null);
                }
                for (int i = 0; i < count; ++i) {
                    RecycledEvent item = batch[i];
                    if (item != null) {
                        pending.remove(item.key);
                    }
                }
                pendingFlush = !pending.isEmpty();
            }
            for (int i = 0; i < count; ++i) {
				final RecycledEvent item = batch[i];
				if (item != null) {
					item.name = prefixedKey(item.key);
					if (item.payload != NO_VALUE) {
						final byte[] data = ((Encoder) item.callback).encode(item.payload);
						item.data = cipher.encrypt(data, keyFor(SecureCache.this, item.name));
					} else {
						item.data = null;
					}
				}
            }
            flushedCount += count;
            store.writeAll(batch, count);
            if (flush != null) {
                try {
                    ((Runnable) flush.payload).run();
                } catch (Throwable ignored) {
                    // Callbacks must not break future flushes.
                }
            }
            if (pendingFlush) {
                flush(true);
            }
            return count;
        }

        @Override
        public void run() {
            int count;
            try {
                timer.start(0);
                synchronized (flushLock) {
                    running = true;
                }
                if (finished && loaded) {
                    count = flushBatch();
                } else {
                    count = 0;
                }
            } catch (Throwable t) {
                try {
                    t.printStackTrace();
                } finally {
                    running = false;
                    timer.stop(0);
                }
                return;
            }
            running = false;
            long elapsed = timer.stop(0);
            if (Flags.traceEnabled && flushedCount > 0 && count > 0) {
                LogUtil.logInfo(StringDecoder.decode("") + prefix + StringDecoder.decode("") + count + StringDecoder.decode("") + elapsed + StringDecoder.decode("")
                    + (elapsed / count) + StringDecoder.decode("") + timer.getTotal(0) / flushedCount + StringDecoder.decode("") + flushedCount
                );
            }
        }
    }

    public static int flushedCount = 0;
}
