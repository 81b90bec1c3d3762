package app.booster.core;

/**
 * Build switches of the app: debug output, verbose logging, test mode and whether ads are shown.
 */
public final class AppConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final boolean LOGGING_ENABLED = false;
    public static final boolean LOG_ENABLED = false;
    public static boolean isTestMode = false;
    public static boolean showAds = true;

    private AppConfig() {
    }
}
