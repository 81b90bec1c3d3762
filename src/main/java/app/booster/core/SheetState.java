package app.booster.core;

/**
 * The states a sheet can be in.
 */
public enum SheetState {
    EXPANDED,
    COLLAPSED,
    HIDDEN,
    DRAGGING,
    SETTLING
}
