/*
 * Static guards that throw at once when an argument is invalid or null.
 */
package app.booster.core;

/**
 * Argument and null checks used by the image-loading copies.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Returns the reference it was given, so a check can wrap an argument within an assignment.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return reference;
    }
}
