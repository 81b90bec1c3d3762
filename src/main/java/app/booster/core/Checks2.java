package app.booster.core;

/**
 * Null check used by the media-player copies.
 */
public final class Checks2 {
    private Checks2() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
