package app.booster.core;

/**
 * Debug switches of the views, threads and task utilities.
 */
public final class DebugConfig {
    public static boolean DEBUG = AppConfig.DEBUG_ENABLED;
    public static boolean debugEnabled = AppConfig.DEBUG_ENABLED;
    public static boolean enabled = AppConfig.LOG_ENABLED;

    private DebugConfig() {
    }
}
