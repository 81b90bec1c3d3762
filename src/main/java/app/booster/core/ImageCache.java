/*
 * Declares no members of its own beyond those of BaseCache.
 */
package app.booster.core;

public interface ImageCache extends BaseCache {
}
