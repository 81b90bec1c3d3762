package app.booster.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most a given number of entries, dropping the least recently used one first.
 *
 * @param <K> key type
 * @param <V> value type
 */
public class StringCache<K, V> extends LinkedHashMap<K, V> {
    private final int capacity;

    public StringCache(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > capacity;
    }
}
