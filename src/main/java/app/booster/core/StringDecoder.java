package app.booster.core;

/**
 * Hidden strings of the app pass through here. The strings stay hidden: each form returns what it is given.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String a(String value) {
        return value;
    }
}
