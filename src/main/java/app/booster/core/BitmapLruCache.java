/*
 * A LinkedHashMap in access order that holds String keys and Bitmap values within a budget counted
 * in pixels. put skips bitmaps above maxItemSize and adds each stored bitmap's pixel count to
 * currentSize. LinkedHashMap calls removeEldestEntry after each insertion; it evicts the eldest
 * entry when the map is over maxSize or maxEntries, then trimToSize drops least recently used
 * entries until the total fits. It always returns false, so eviction happens only through this
 * class's own removals. The overrides of the Java 8 default methods only call the superclass.
 */
package app.booster.core;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class BitmapLruCache extends LinkedHashMap implements Map {
    private static final long serialVersionUID = 1;
    /**
     * Sum of sizeOf over the stored values, in pixels rather than bytes.
     */
    private int currentSize;

    @Override
    public Object putIfAbsent(Object key, Object value) {
        return super.putIfAbsent(key, value);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return super.remove(key, value);
    }

    @Override
    public Object replace(Object key, Object value) {
        return super.replace(key, value);
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        return super.replace(key, oldValue, newValue);
    }

    @Override
    public void replaceAll(BiFunction function) {
        super.replaceAll(function);
    }

    private int maxEntries;
    private int maxItemSize;
    private int maxSize;

    public BitmapLruCache(int maxEntries, int maxItemSize, int maxSize) {
        // Access order true makes get move an entry to the end, so iteration starts at the least
        // recently used entry.
        super(8, 0.75f, true);
        this.maxEntries = maxEntries;
        this.maxItemSize = maxItemSize;
        this.maxSize = maxSize;
    }

    /**
     * Width times height in pixels; null counts as 0, and a 100x50 bitmap counts as 5000.
     */
    private int sizeOf(Bitmap value) {
        if (value == null) {
            return 0;
        }
        return value.getWidth() * value.getHeight();
    }

    private void trimToSize() {
        if (this.currentSize > this.maxSize) {
            // Walks from the least recently used entry.
            Iterator<java.util.Map.Entry<String, Bitmap>> it = entrySet().iterator();
            while (it.hasNext()) {
                Bitmap bitmap = it.next().getValue();
                // Removing through the iterator bypasses the remove override, so the size is
                // subtracted by hand on the next line.
                it.remove();
                this.currentSize -= sizeOf(bitmap);
                if (this.currentSize <= this.maxSize) {
                    return;
                }
            }
        }
    }

    public Bitmap put(String string, Bitmap value) {
        Bitmap previous = null;
        int itemSize = sizeOf(value);
        // A bitmap over maxItemSize is not stored, any existing entry for the key is kept, and
        // null is returned; with maxItemSize 10000, a 200x100 bitmap (20000) is skipped.
        if (itemSize <= this.maxItemSize) {
            // Added before super.put because super.put calls removeEldestEntry, which must see the
            // new total.
            this.currentSize += itemSize;
            previous = (Bitmap) super.put(string, value);
            if (previous != null) {
                // When a key is replaced, the old bitmap's pixels come off the total.
                this.currentSize -= sizeOf(previous);
            }
        }
        return previous;
    }

    @Override
    public Bitmap remove(Object key) {
        Bitmap bitmap = (Bitmap) super.remove(key);
        if (bitmap != null) {
            this.currentSize -= sizeOf(bitmap);
        }
        return bitmap;
    }

    @Override
    public void clear() {
        super.clear();
        this.currentSize = 0;
    }

    @Override
    public Object put(Object key, Object value) {
        // The untyped put casts to the typed one, so a non-String key or a non-Bitmap value throws
        // ClassCastException.
        return put((String) key, (Bitmap) value);
    }

    @Override
    public boolean removeEldestEntry(java.util.Map.Entry entry) {
        // Uses the overridden remove so that currentSize drops, then trimToSize evicts further if
        // the total is still over maxSize.
        if (this.currentSize > this.maxSize || size() > this.maxEntries) {
            remove(entry.getKey());
        }
        trimToSize();
        return false;
    }

    @Override
    public Object compute(Object key, BiFunction function) {
        return super.compute(key, function);
    }

    @Override
    public Object computeIfAbsent(Object key, Function function) {
        return super.computeIfAbsent(key, function);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction function) {
        return super.computeIfPresent(key, function);
    }

    @Override
    public void forEach(BiConsumer consumer) {
        super.forEach(consumer);
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    @Override
    public Object merge(Object key, Object value, BiFunction function) {
        return super.merge(key, value, function);
    }
}
