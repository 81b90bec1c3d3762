package app.booster.core;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The last loaded page of content items of each news list, kept in memory so that a list can show it again
 * when a reload fails.
 */
public class NewsCache {
    private static final NewsCache INSTANCE = new NewsCache();

    private final Map<String, List<IBasicCPUData>> pages = new HashMap<>();

    private NewsCache() {
    }

    public static NewsCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, List<IBasicCPUData> items) {
        pages.put(key, items);
    }

    /** The cached items of the key, or an empty list. */
    public synchronized List<IBasicCPUData> get(String key) {
        List<IBasicCPUData> items = pages.get(key);
        return items != null ? items : new ArrayList<>();
    }

    public synchronized void remove(String key) {
        pages.remove(key);
    }
}
