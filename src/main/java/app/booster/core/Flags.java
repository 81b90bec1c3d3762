package app.booster.core;

/**
 * Trace switches of the file and logging code.
 */
public final class Flags {
    public static boolean debugEnabled = AppConfig.DEBUG_ENABLED;
    public static boolean traceEnabled = AppConfig.LOG_ENABLED;

    private Flags() {
    }
}
