package app.booster.core;

/**
 * Rules of one lock-screen page: whether its swipe-to-unlock actions are reported, and how its ad is loaded
 * (0 plain ad, 1 special page ad, 2 forced page ad).
 */
public class LockConfig {
    public final boolean enabled;
    public final int adMode;

    public LockConfig(boolean enabled, int adMode) {
        this.enabled = enabled;
        this.adMode = adMode;
    }
}
