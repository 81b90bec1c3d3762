package app.booster.core;

/** The second of the two callbacks a HybridCallback joins. */
public interface SecondaryCallback {
}
