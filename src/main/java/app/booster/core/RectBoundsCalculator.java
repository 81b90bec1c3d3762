package app.booster.core;

import android.graphics.RectF;

/**
 * Works out a size (a corner size, a distance) from the bounds of a shape.
 */
public interface RectBoundsCalculator {
    float calculate(RectF bounds);
}
