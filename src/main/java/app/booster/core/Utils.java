package app.booster.core;

public final class Utils {
    private Utils() {
    }
}
