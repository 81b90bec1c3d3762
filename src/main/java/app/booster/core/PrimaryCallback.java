package app.booster.core;

/** The first of the two callbacks a HybridCallback joins. */
public interface PrimaryCallback {
}
