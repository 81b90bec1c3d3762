package app.booster.core;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Holds scanned and selected items per cache type.
 */
public class TrashRegistry {
    private static Map<CacheType, List<CacheItem>> scanned = new EnumMap<>(CacheType.class);
    private static Map<CacheType, List<CacheItem>> selected = new EnumMap<>(CacheType.class);

    /**
     * Appends items to the scanned list of the given type.
     *
     * @param type  cache type
     * @param items cleanup items
     */
    public static void addScanned(CacheType type, List<CacheItem> items) {
        List<CacheItem> list = scanned.get(type);
        if (list != null) {
            list.addAll(items);
            scanned.put(type, list);
        } else {
            scanned.put(type, items);
        }
    }

    /**
     * Replaces the selected items of the given type.
     *
     * @param type  cache type
     * @param items cleanup items
     */
    public static void setSelected(CacheType type, List<CacheItem> items) {
        selected.put(type, items);
    }

    public static final int MODE_TAKE = 0;
    public static final int MODE_PEEK = 1;

    /**
     * 获取扫描出来的某个分类下的 items
     *
     * @param type cache type
     * @param mode take or peek for rather to remove this items
     * @return the items
     */
    public static List<CacheItem> takeScanned(CacheType type, int mode) {
        return mode == MODE_TAKE ? scanned.remove(type) : scanned.get(type);
    }

    /**
     * Returns the selected items of the given type without those still in the scanned list.
     *
     * @param type cache type
     * @param mode take or peek for rather to remove this items
     * @return the items
     */
    public static List<CacheItem> takeSelected(CacheType type, int mode) {
        List<CacheItem> scannedItems = takeScanned(type, MODE_PEEK);
        List<CacheItem> items = mode == MODE_TAKE ? selected.remove(type) : selected.get(type);
        if (items != null && scannedItems != null) {
            items.removeAll(scannedItems);
        }
        return items == null ? new ArrayList<CacheItem>() : items;
    }

    public static long getImageFilesSize() {
        long total = 0;
        List<CacheItem> all = selected.get(CacheType.IMAGE_FILE);
        List<CacheItem> scannedItems = takeScanned(CacheType.IMAGE_FILE, MODE_TAKE);
        if (all == null) {
            return total;
        }
        if (scannedItems != null) {
            all.removeAll(scannedItems);
        }
        for (int i = 0; i < all.size(); i++) {
            TaskInfo item = (TaskInfo) all.get(i);
            int n = item.items.size();
            total += n;
        }
        return total;
    }

    public static long getSizeOf(CacheType type) {
        long size = 0;
        List<CacheItem> list = selected.get(type);
        List<CacheItem> scannedItems = takeScanned(type, MODE_TAKE);
        if (list == null) {
            return size;
        }
        if (scannedItems != null) {
            list.removeAll(scannedItems);
        }
        for (CacheItem task : list) {
            size += task.lastModified;
        }
        return size;
    }
}
