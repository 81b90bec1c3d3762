package app.booster.core;

import androidx.annotation.NonNull;

/**
 * Draws one edge of a shape into a {@link ShapePath}; the plain edge is a straight line.
 */
public class EdgeTreatment {

    /**
     * Draws the edge from (0, 0) to (length, 0).
     *
     * @param center        where along the edge its feature sits
     * @param interpolation how far the feature is shown, 0 to 1
     */
    public void drawEdge(float length, float center, float interpolation, @NonNull ShapePath shapePath) {
        shapePath.lineTo(length, 0);
    }

    /** Whether the edge cuts into the shape, so content must be clipped to it. */
    public boolean isClipped() {
        return false;
    }
}
