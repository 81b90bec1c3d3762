package app.booster.core;

/**
 * Puts a text between quote marks for the keys that SyncProtocol builds.
 */
public final class Quoter {
    private Quoter() {
    }

    public static String quote(String text, String mark) {
        return mark + text + mark;
    }
}
