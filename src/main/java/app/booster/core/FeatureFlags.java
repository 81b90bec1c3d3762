package app.booster.core;

/**
 * Flags of the cache and storage modules: debug build output and test mode.
 */
public final class FeatureFlags {
    public static boolean isDebugBuild = AppConfig.DEBUG_ENABLED;
    public static boolean isTestMode = AppConfig.isTestMode;

    private FeatureFlags() {
    }
}
