package app.booster.core;

/**
 * Scans the storage for short-video files in the background.
 */
public interface ScanTrigger {
    void scan();
}
