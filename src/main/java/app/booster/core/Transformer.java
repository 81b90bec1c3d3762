package app.booster.core;

/** Turns one value into another (TextResolver). */
public interface Transformer {
}
