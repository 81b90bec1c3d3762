package app.booster.core;

public interface KeyValueStore {
    void putValue(String key, String value);

    String getValue(String key);

    void putLong(String key, long value);

    long getLong(String key);

    void removeEntry(String key);

    void removeKey(String key);

    void putString(String key, String value);

    String getString(String key);
}
