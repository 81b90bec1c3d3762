/*
 * Joins each map entry into an encoded name=value pair, in the map's iteration order, separated by
 * '&'; an empty map gives an empty string.
 */
package app.booster.core;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Builds a URL query ("k=v&k2=v2") from a map, encoding names and values in the given charset (UTF-8 when none).
 */
public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static String buildQuery(Map<String, String> params, String charset) {
        String enc = TextUtils.isEmpty(charset) ? "UTF-8" : charset;
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Example: {a=1, b=null} gives "a=1&b=", because a null value is encoded as an
                // empty string.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), enc)).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), enc));
            }
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name is rethrown as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        return sb.toString();
    }
}
