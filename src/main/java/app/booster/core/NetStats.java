package app.booster.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Byte counter of the running speed test, fed by its workers; -1 until a test has started counting.
 */
public class NetStats {
    private static final NetStats INSTANCE = new NetStats();

    private final AtomicLong transferred = new AtomicLong(-1);

    public static NetStats getInstance() {
        return INSTANCE;
    }

    public void reset() {
        transferred.set(0);
    }

    public void addBytes(long bytes) {
        transferred.addAndGet(bytes);
    }

    /** Bytes moved since the test started counting, or -1 when no test is counting. */
    public long getTransferredBytes() {
        return transferred.get();
    }
}
