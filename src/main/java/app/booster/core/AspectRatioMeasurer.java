/*
 * Computes the width and height a view should take, from the measure specs it is given and a
 * stored aspect ratio, resize mode and rotation set through the setters. measure reads the spec
 * sizes, swapping them first for quarter turns, and returns them as they are until both aspect
 * values are nonzero; otherwise the mode picks a fixed 16:9 or 4:3 box, the raw sizes, the stored
 * aspect values, or a box shaped to the stored ratio.
 */
package app.booster.core;

import android.view.View;

public class AspectRatioMeasurer {
    private int aspectHeight;
    private int aspectWidth;
    private int resizeMode;
    private int rotation;

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only 90 and 270 swap the specs, so the result is in the turned frame; 180 and any other
        // value leave them as they are.
        if (this.rotation == 90 || this.rotation == 270) {
            int tmp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tmp;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Either aspect value being zero skips all shaping, which also keeps modes 5 and default
        // from dividing by zero.
        if (this.aspectHeight == 0 || this.aspectWidth == 0) {
            return new int[]{width, height};
        }
        // Mode 3 leaves the incoming sizes untouched.
        int resultWidth = width;
        int resultHeight = height;
        switch (this.resizeMode) {
            case 1:
                // Dividing before multiplying truncates: width 1000 gives 62*9 = 558. Height 500
                // is not above that, so the result is 55*16 = 880 by 500; height 600 gives 1000 by
                // 558.
                resultHeight = width / 16 * 9;
                if (height <= resultHeight) {
                    resultWidth = height / 9 * 16;
                    resultHeight = height;
                } else {
                    resultWidth = width;
                }
                break;
            case 2:
                // Same scheme at 4:3: width 1000 gives 250*3 = 750.
                resultHeight = width / 4 * 3;
                if (height <= resultHeight) {
                    resultWidth = height / 3 * 4;
                    resultHeight = height;
                } else {
                    resultWidth = width;
                }
                break;
            case 3:
                break;
            case 4:
                // Ignores the spec sizes entirely and returns the stored aspect values.
                resultWidth = this.aspectWidth;
                resultHeight = this.aspectHeight;
                break;
            case 5: {
                // Cross-multiplying compares ratios without floats; with 16:9 in a 1000x1000 box,
                // 16000 > 9000 gives 1777 by 1000, which overflows the box to cover it.
                int scaledWidth = this.aspectWidth * height;
                int scaledHeight = width * this.aspectHeight;
                if (scaledWidth > scaledHeight) {
                    resultWidth = scaledWidth / this.aspectHeight;
                    resultHeight = height;
                } else {
                    resultHeight = scaledHeight / this.aspectWidth;
                    resultWidth = width;
                }
                break;
            }
            default: {
                // Same inputs land in the last branch: 1000 by 9000/16 = 562, fitting inside the
                // box; equal ratios keep both sizes.
                int scaledWidth = this.aspectWidth * height;
                int scaledHeight = width * this.aspectHeight;
                if (scaledWidth < scaledHeight) {
                    resultWidth = scaledWidth / this.aspectHeight;
                    resultHeight = height;
                } else if (scaledWidth <= scaledHeight) {
                    resultWidth = width;
                    resultHeight = height;
                } else {
                    resultHeight = scaledHeight / this.aspectWidth;
                    resultWidth = width;
                }
                break;
            }
        }
        return new int[]{resultWidth, resultHeight};
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setAspectRatio(int aspectWidth, int aspectHeight) {
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
    }
}
