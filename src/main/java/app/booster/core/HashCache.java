package app.booster.core;

public final class HashCache extends StringCache<String, String> {

    private static final int DEFAULT_CAPACITY = 512;

    public HashCache() {
        super(DEFAULT_CAPACITY);
    }

    public HashCache(int n) {
        super(n);
    }
}
