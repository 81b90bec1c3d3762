/*
 * Draws a translucent track over the padded area, then a coloured rectangle from its left edge
 * whose width is the progress share of max; each setter clamps its value and calls invalidate.
 */
package com.app.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flat horizontal progress bar of the image scans: draws progress out of max in the colour set by its caller.
 */
public class FLProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public FLProgressBar(Context context) {
        this(context, null);
    }

    public FLProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.argb(40, 0, 0, 0));
        progressPaint.setColor(Color.rgb(96, 130, 230));
    }

    /** Progress colour as red, green and blue components. */
    public void setProgressColors(int[] rgb) {
        progressPaint.setColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
        invalidate();
    }

    public void setMax(int max) {
        // At least 1, so onDraw never divides by zero.
        this.max = Math.max(max, 1);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Clamped to 0..max using the current max; e.g. with max 100, 150 becomes 100 and -5
        // becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        rect.set(left, top, left + width, bottom);
        canvas.drawRect(rect, trackPaint);
        // Float arithmetic, so no integer truncation; e.g. width 200, progress 30, max 100 puts
        // the right edge 60 px from the left. The same rect is reused, so only right changes after
        // the track is drawn.
        rect.right = left + width * progress / max;
        canvas.drawRect(rect, progressPaint);
    }
}
