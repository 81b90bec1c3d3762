package app.booster.core;

/** The feature a BaseActivityHook's card belongs to. */
public enum FeatureType {
    SIMILAR_IMAGE
}
