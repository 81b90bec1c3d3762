package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A one-row-per-app key/value store (CacheStore): creates and removes an app's row, reads and writes its fields. */
public interface ProcessWhitelist {
    void ensureRow(@NonNull String appId);

    void remove(@NonNull String appId);

    boolean putInt(@NonNull String field, int value);

    boolean putLong(@NonNull String field, long value);

    boolean putString(@NonNull String field, String value);

    int getInt(@NonNull String field, int defaultValue);

    long getLong(@NonNull String field, long defaultValue);

    @Nullable
    String getString(@NonNull String field);
}
