package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Named options handed to model loaders, decoders and encoders of the image-loading copies.
 */
public final class LoadOptions {
    private final Map<String, Object> values = new HashMap<>();

    @NonNull
    public <T> LoadOptions set(@NonNull String name, @NonNull T value) {
        values.put(name, value);
        return this;
    }

    /** The option's value, or {@code defaultValue} when it was not set. */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(@NonNull String name, @Nullable T defaultValue) {
        return values.containsKey(name) ? (T) values.get(name) : defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoadOptions && values.equals(((LoadOptions) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
