package app.booster.core;

/**
 * Told which bottom tab the user picked.
 */
public interface TabSelectListener {
    void onTabSelected(int position);
}
