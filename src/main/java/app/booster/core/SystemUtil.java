package app.booster.core;

/**
 * Log switches of the channel and device-info modules, set together by CleanModeSetter.
 */
public final class SystemUtil {
    public static boolean strictEnabled = AppConfig.DEBUG_ENABLED;
    public static boolean verboseEnabled = AppConfig.LOG_ENABLED;
    public static boolean traceEnabled = AppConfig.DEBUG_ENABLED;

    private SystemUtil() {
    }
}
