package app.booster.core;

/**
 * Null-safe equality used by the callable-reference copies.
 */
public final class CompareUtil {
    private CompareUtil() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
