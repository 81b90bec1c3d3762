/*
 * Builds the in-between shape of a container transform by moving each of the four corner sizes
 * linearly between the start and end shapes. Each corner is first resolved to pixels against its
 * own bounds, so relative and absolute corner sizes can be mixed.
 */
package app.booster.core;

import android.graphics.RectF;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Interpolation helpers for container transforms.
 */
public final class TransitionUtils {
    private TransitionUtils() {
    }

    /**
     * The shape between {@code start} and {@code end} at {@code fraction}: each corner size moves linearly
     * while the fraction runs from {@code startFraction} to {@code endFraction}.
     */
    public static ShapeAppearanceModel lerp(ShapeAppearanceModel start, ShapeAppearanceModel end,
            RectF startBounds, RectF endBounds, float startFraction, float endFraction, float fraction) {
        // Outside the range, the given start or end model is returned as it is, not rebuilt.
        if (fraction < startFraction) {
            return start;
        }
        if (fraction > endFraction) {
            return end;
        }
        // Maps the fraction into 0..1 over the range. For example, with start 0.2, end 0.6 and
        // fraction 0.4, progress is 0.5. An empty range counts as finished, which avoids dividing
        // by zero.
        float progress = endFraction == startFraction ? 1f : (fraction - startFraction) / (endFraction - startFraction);
        return start.toBuilder()
                .setTopLeftCornerSize(lerp(start.getTopLeftCornerSize(), end.getTopLeftCornerSize(), startBounds, endBounds, progress))
                .setTopRightCornerSize(lerp(start.getTopRightCornerSize(), end.getTopRightCornerSize(), startBounds, endBounds, progress))
                .setBottomLeftCornerSize(lerp(start.getBottomLeftCornerSize(), end.getBottomLeftCornerSize(), startBounds, endBounds, progress))
                .setBottomRightCornerSize(lerp(start.getBottomRightCornerSize(), end.getBottomRightCornerSize(), startBounds, endBounds, progress))
                .build();
    }

    private static CornerSize lerp(CornerSize start, CornerSize end, RectF startBounds, RectF endBounds, float progress) {
        float startSize = start.getCornerSize(startBounds);
        float endSize = end.getCornerSize(endBounds);
        // For example, 8 px and 24 px at progress 0.5 give an absolute corner of 16 px.
        return new AbsoluteCornerSize(startSize + (endSize - startSize) * progress);
    }
}
