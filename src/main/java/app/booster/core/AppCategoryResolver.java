package app.booster.core;

import android.text.TextUtils;

/**
 * Maps the type string resolved for a name to a category id.
 */
public final class AppCategoryResolver {
    private AppCategoryResolver() {
    }

    /**
     * Returns a category id for the given name, or 0 if none matches.
     */
    public static int categorize(String name) {
        String type = normalizeName(name);
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        if (type.startsWith(StringDecoder.decode(""))) {
            if (StringDecoder.decode("").equals(type)) {
                return 5;
            }
            if (StringDecoder.decode("").equals(type)
                || StringDecoder.decode("").equals(type)
                || StringDecoder.decode("").equals(type)
                || StringDecoder.decode("").equals(type)
                || StringDecoder.decode("").equals(type)
                || StringDecoder.decode("").equals(type)
                || StringDecoder.decode("").equals(type)
                || StringDecoder.decode("").equals(type)
                || StringDecoder.decode("").equals(type)
                || StringDecoder.decode("").equals(type)) {
                return 4;
            }
            if (StringDecoder.decode("").equals(type)) {
                return 2;
            }
            return 0;
        }
        if (type.startsWith(StringDecoder.decode(""))) {
            return 1;
        }
        if (type.startsWith(StringDecoder.decode(""))) {
            return 3;
        }
        if (type.startsWith(StringDecoder.decode(""))) {
            return 2;
        }
        if (type.startsWith(StringDecoder.decode(""))) {
            return 4;
        }
        return 0;
    }

    public static String normalizeName(String name) {
        return MimeTypeResolver.getInstance().getMimeType(name);
    }
}
