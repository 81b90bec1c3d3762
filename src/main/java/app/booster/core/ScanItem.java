package app.booster.core;

/** The scanner a BaseActivityHook creates for its feature card. */
public class ScanItem {
}
