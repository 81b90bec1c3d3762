package app.booster.core;

/**
 * Marker for image-loader modules that also set the loader's options.
 */
public interface DataKey {
}
