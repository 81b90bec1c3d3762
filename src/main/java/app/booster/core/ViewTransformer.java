package app.booster.core;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import com.google.android.material.shape.ShapePath;

public class ViewTransformer {

	public void transformInBounds(
			@NonNull ShapePath shapePath,
			float distanceToBounds,
			float progressThreshold,
			@NonNull RectF bounds,
			@NonNull RectBoundsCalculator rectBoundsCalculator) {
		transform(shapePath, distanceToBounds, progressThreshold, rectBoundsCalculator.calculate(bounds));
	}

	/** By default ignores {@code size} and delegates to {@link #applyTransform}. */
	public void transform(
			@NonNull ShapePath shapePath, float progressThreshold, float shapePathCenterPointX, float size) {
		applyTransform(progressThreshold, shapePathCenterPointX, shapePath);
	}

	@Deprecated
	public void applyTransform(
			float shapePathTransformProgress, float shapePathCenterPointX, @NonNull ShapePath shapePath) {
		
	}
}
