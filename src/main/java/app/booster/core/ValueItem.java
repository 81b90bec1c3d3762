package app.booster.core;

/** The value a ValueChangeListener is told about. */
public class ValueItem {
}
