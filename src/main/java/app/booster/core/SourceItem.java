package app.booster.core;

/** One item a MediaController plays. */
public class SourceItem {
}
