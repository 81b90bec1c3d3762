package app.booster.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A key-value cache of at most {@code maxEntries} entries that evicts the least recently used entry first.
 *
 * @param <K> key type
 * @param <V> value type
 */
public class KeyValueCache<K, V> extends LinkedHashMap<K, V> {
    private final int maxEntries;

    public KeyValueCache(int maxEntries) {
        super(16, 0.75f, true);
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxEntries;
    }
}
