package app.booster.core;

/**
 * Where a network scan was started from; its name travels between the scan and result screens.
 */
public enum ResultLevel {
    OUTER_FUNC
}
