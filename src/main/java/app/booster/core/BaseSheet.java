package app.booster.core;

/**
 * The common type of the sheet behaviours: a view that expands from and collapses back to a sheet.
 */
public interface BaseSheet {
}
