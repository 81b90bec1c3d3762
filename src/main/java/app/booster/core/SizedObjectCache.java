/*
 * Caches values by string key in an access-ordered LinkedHashMap whose removeEldestEntry drops the
 * entry touched longest ago once size passes the capacity. Every method takes the instance lock,
 * because even get reorders entries in this mode.
 */
package app.booster.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-memory cache of decoded values by key, dropping the least recently used entry past its capacity.
 */
public class SizedObjectCache {
    public static final int DEFAULT_CAPACITY = 256;

    private final LinkedHashMap<String, Object> map;

    public SizedObjectCache() {
        this(DEFAULT_CAPACITY);
    }

    public SizedObjectCache(final int capacity) {
        // The third argument, true, orders entries by access, so reads count as use.
        map = new LinkedHashMap<String, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
                // With capacity 256, the 257th distinct put evicts the entry least recently read
                // or written.
                return size() > capacity;
            }
        };
    }

    public synchronized Object get(String key) {
        return map.get(key);
    }

    public synchronized void put(String key, Object value) {
        map.put(key, value);
    }

    public synchronized void clear() {
        map.clear();
    }
}
