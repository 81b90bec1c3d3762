package app.booster.core;

/**
 * Converts a swiped distance to the distance shown on screen and back.
 */
public interface SizeScaler {
    /** The shown distance for {@code distance} swiped at {@code progress} (0 to 1). */
    int toScaled(int distance, float progress);

    /** The swiped distance for a shown distance. */
    int fromScaled(int scaled);
}
