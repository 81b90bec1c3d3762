package app.booster.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mutable set of keyed parameters that also records removed keys.
 */

public class RequestParams2 {

    /** Holds the request parameters. */
    private final Map<String, Object> params;
    /** Holds the request parameter keys removed since this object was last updated. */
    private final List<String> removedKeys;

    /** Creates an instance. */
    public RequestParams2() {
        params = new HashMap<>();
        removedKeys = new ArrayList<>();
    }

    /**
     * Returns an immutable copy of the request parameters managed by this object.
     *
     * <p><b>Note:</b> For parameters with a byte array value, the returned map holds a copy of the
     * array.
     */
    public Map<String, Object> getParams() {
        Map<String, Object> paramsCopy = new HashMap<>(params);
        for (Map.Entry<String, Object> entry : paramsCopy.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] valueCopy = (byte[]) value;
                entry.setValue(Arrays.copyOf(valueCopy, valueCopy.length));
            }
        }
        return Collections.unmodifiableMap(paramsCopy);
    }

    /** Returns an immutable list of the keys removed from this object since its last update. */
    public List<String> getRemovedKeys() {
        return Collections.unmodifiableList(new ArrayList<>(removedKeys));
    }

    /** Removes any parameter with the given {@code key} from this object. */
    public RequestParams2 remove(String key) {
        removedKeys.add(key);
        params.remove(key);
        return this;
    }

    /** Sets or updates a long {@code value} with the given {@code key} in this object. */
    public RequestParams2 putLong(String key, long value) {
        return put(key, value);
    }

    /** Sets or updates a String {@code value} with the given {@code key} in this object. */
    public RequestParams2 putString(String key, String value) {
        return put(key, value);
    }

    /** Sets or updates a byte array {@code value} with the given {@code key} in this object. */
    public RequestParams2 putBytes(String key, byte[] value) {
        // Store a copy of the provided array.
        return put(key, Arrays.copyOf(value, value.length));
    }

    private RequestParams2 put(String key, Object value) {
        params.put(Checks2.checkNotNull(key), Checks2.checkNotNull(value));
        removedKeys.remove(key);
        return this;
    }

    // Stores the value under the empty key.
    public static RequestParams2 setEmptyLong(RequestParams2 params, long value) {
        return params.putLong("", value);
    }

    // Sets the redirect URI, or removes it when the URI is null.
    public static RequestParams2 setRedirect(RequestParams2 params, @Nullable Uri uri) {
        return uri == null ? params.remove("exo_redir") : params.putString("exo_redir", uri.toString());
    }

}
