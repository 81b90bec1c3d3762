package app.booster.core;

/** EventBus event: the recommended news channel loaded new items, so the result page marks the story tab. */
public class ReservedPlaceholder {
}
