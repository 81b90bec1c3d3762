package app.booster.core;

/**
 * Build-time switches of the ad code.
 */
public final class BuildConfigFlags {
    /** When true, ads are always loaded fresh instead of being preloaded and shown from the cache. */
    public static final boolean disablePreload = false;

    private BuildConfigFlags() {
    }
}
