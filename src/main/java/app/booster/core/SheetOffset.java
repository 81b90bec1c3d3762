package app.booster.core;

/**
 * The top offsets of a sheet in its expanded, collapsed and hidden positions.
 */
public class SheetOffset {
    public int expandedOffset;
    public int collapsedOffset;
    public int hiddenOffset;

}
