package app.booster.core;

public enum DiskCacheStrategy {

    SOURCE,
    TRANSFORMED,
    NONE
}
