package app.booster.core;

/**
 * Told that the short-video scan has finished.
 */
public interface PageHost {
    void onComplete();
}
