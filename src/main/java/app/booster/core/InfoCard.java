package app.booster.core;

/**
 * A unit formatter offered as a speed-unit option on the network screens.
 */
public interface InfoCard extends Card {
}
