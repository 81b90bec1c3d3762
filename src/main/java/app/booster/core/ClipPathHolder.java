package app.booster.core;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.google.android.material.transition.MaterialContainerTransform;

public class ClipPathHolder {

    private final Path clipPath = new Path();
    private final Path leftPath = new Path();
    private final Path rightPath = new Path();
    private final ShapeAppearancePathProvider shapeHelper = new ShapeAppearancePathProvider();

    private ShapeAppearanceModel shape;

    public ClipPathHolder() {    }

    public void clip(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canvas.clipPath(clipPath);
        } else {
            // Before M, clip with both paths one after the other.
            canvas.clipPath(leftPath);
            canvas.clipPath(rightPath, Region.Op.UNION);
        }
    }

    public void update(
            float progress,
            ShapeAppearanceModel fullStartShape,
            ShapeAppearanceModel fullEndShape,
            RectF startBounds,
            RectF middleBounds,
            RectF endBounds,
            MaterialContainerTransform.ProgressThresholds progressThresholds) {
        shape = TransitionUtils.lerp(fullStartShape, fullEndShape, startBounds, endBounds, progressThresholds.getStart(),
                progressThresholds.getEnd(), progress);

        shapeHelper.calculatePath(shape,1f,  middleBounds, leftPath);
        shapeHelper.calculatePath(shape, 1f, endBounds, rightPath);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            clipPath.op(leftPath, rightPath, Path.Op.UNION);
        }
    }

    public ShapeAppearanceModel getShape() {
        return shape;
    }

    public Path getPath() {
        return clipPath;
    }
}
