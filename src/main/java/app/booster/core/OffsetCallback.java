package app.booster.core;

/** Told where a collapsing app bar stands each time it moves. */
public interface OffsetCallback {
    /**
     * @param fullyExpanded the bar shows all of itself
     * @param fullyCollapsed the bar is scrolled away as far as it goes
     */
    void onOffsetChanged(boolean fullyExpanded, boolean fullyCollapsed);
}
