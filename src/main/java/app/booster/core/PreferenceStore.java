package app.booster.core;

import java.nio.charset.Charset;

/**
 * A namespace of the encrypted key/value store: typed reads and writes through encoders, string helpers on top.
 */
public abstract class PreferenceStore {
    /** Marks a removed value in the memory cache and in the pending writes. */
    public static final Object NO_VALUE = new Object();

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final Encoder<String> STRING_ENCODER = new Encoder<String>() {
        @Override
        public byte[] encode(String value) {
            return value.getBytes(UTF_8);
        }
    };

    public static final Decoder<String> STRING_DECODER = new Decoder<String>() {
        @Override
        public String decode(byte[] data) {
            return new String(data, UTF_8);
        }
    };

    /** Turns a value into the bytes that get encrypted. */
    public interface Encoder<T> {
        byte[] encode(T value);
    }

    /** Turns decrypted bytes back into a value. */
    public interface Decoder<T> {
        T decode(byte[] data);
    }

    public abstract boolean contains(String key);

    public abstract <T> T read(String key, T defaultValue, Decoder<?> decoder);

    public abstract <T> boolean write(String key, T value, Encoder<?> encoder);

    public abstract void drainPending();

    public String getString2(String key, String defaultValue) {
        return read(key, defaultValue, STRING_DECODER);
    }

    public boolean putString2(String key, String value) {
        if (value == null) {
            return remove2(key);
        }
        return write(key, value, STRING_ENCODER);
    }

    public boolean remove2(String key) {
        return write(key, NO_VALUE, STRING_ENCODER);
    }

    /**
     * Removes every value of this namespace: flushes the pending writes, then empties the backing rows.
     */
    public void clear() {
        drainPending();
        SecureCache cache = (SecureCache) this;
        synchronized (cache.lock) {
            cache.store.clearTable();
            cache.clearMemory();
        }
    }
}
