/*
 * Collects scan results per CacheType behind the instance lock. record, onItemFound and dispatch
 * all go through addItem, which marks the data unsynced. markAllSynced then copies each type's
 * list into TrashRegistry, and only when an item was added since the last copy.
 */
package app.booster.core;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Items found by a junk scan, grouped by type, with their sizes. */
public class SizeTracker {
    /**
     * An EnumMap iterates in CacheType declaration order, so totals and syncing run in a fixed
     * type order.
     */
    private final Map<CacheType, List<CacheItem>> items = new EnumMap<>(CacheType.class);
    private boolean synced;

    public synchronized void addItem(CacheType type, CacheItem item) {
        List<CacheItem> list = items.get(type);
        if (list == null) {
            list = new ArrayList<>();
            items.put(type, list);
        }
        list.add(item);
        // A new item makes the registry copy stale, so the next markAllSynced copies again.
        synced = false;
    }

    public void record(CacheType type, CacheItem item) {
        addItem(type, item);
    }

    public void onItemFound(CacheType type, CacheItem item) {
        addItem(type, item);
    }

    public void dispatch(CacheType type, CacheItem item) {
        addItem(type, item);
    }

    /**
     * On a miss an empty list is stored and returned. The returned list is the live one, so a
     * caller's changes land here without the lock.
     */
    public synchronized List<CacheItem> getItems(CacheType type) {
        List<CacheItem> list = items.get(type);
        if (list == null) {
            list = new ArrayList<>();
            items.put(type, list);
        }
        return list;
    }

    public synchronized Map<CacheType, List<CacheItem>> getItemsMap() {
        // Returns the live map, not a copy, so iterating it is not guarded by this lock.
        return items;
    }

    public synchronized void removeItem(CacheItem item) {
        for (List<CacheItem> list : items.values()) {
            // List.remove drops the first equal item from each type's list, so the item leaves
            // every type it was filed under.
            list.remove(item);
        }
    }

    /** Total bytes of all items found. */
    public synchronized long getTotalSize() {
        long total = 0;
        for (List<CacheItem> list : items.values()) {
            for (CacheItem item : list) {
                total += item.getSize();
            }
        }
        return total;
    }

    public long getSize() {
        return getTotalSize();
    }

    /** Publishes the current items to the registry the result screens read. */
    public synchronized void markAllSynced() {
        if (synced) {
            return;
        }
        for (Map.Entry<CacheType, List<CacheItem>> entry : items.entrySet()) {
            TrashRegistry.takeScanned(entry.getKey(), TrashRegistry.MODE_TAKE);
            // Each list is copied, so later addItem calls don't change what the registry holds.
            TrashRegistry.addScanned(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        synced = true;
    }
}
