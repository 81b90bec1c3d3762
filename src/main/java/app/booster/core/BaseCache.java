package app.booster.core;

/**
 * Marker for the app's caches.
 */
public interface BaseCache {
}
