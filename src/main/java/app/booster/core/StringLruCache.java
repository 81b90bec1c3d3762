package app.booster.core;

public final class StringLruCache extends KeyValueCache<String, String> {

    public StringLruCache(int maxEntries) {
        super(maxEntries);
    }
}
