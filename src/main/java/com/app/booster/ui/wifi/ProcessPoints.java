/*
 * Draws five evenly spaced dots in the padded area and lights them from left to right as a
 * ValueAnimator counts from zero to five, storing each count and redrawing. Until startAnimation
 * runs every dot is dim, and once it ends all are lit.
 */
package com.app.booster.ui.wifi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Row of dots between two scan stages; the dots light up one after another when the next stage starts.
 */
public class ProcessPoints extends View {
    private static final int POINT_COUNT = 5;

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint litPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private int litCount;

    public ProcessPoints(Context context) {
        this(context, null);
    }

    public ProcessPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.argb(80, 255, 255, 255));
        litPaint.setColor(Color.WHITE);
    }

    /** Lights the dots one by one over the given time. */
    public void startAnimation(int durationMillis) {
        // Cancelling any earlier animator first keeps two of them from writing litCount at once.
        if (animator != null) {
            animator.cancel();
        }
        // Linear counting from 0 to 5 over the duration turns on one more dot about every fifth of
        // it.
        animator = ValueAnimator.ofInt(0, POINT_COUNT);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            litCount = (Integer) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops updates once the view leaves the window; litCount keeps its last value.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float step = width / POINT_COUNT;
        // Each dot gets an equal slot; e.g. 100 px wide and 10 px tall gives step 20, radius
        // min(20, 10) / 4 = 2.5 and centres at 10, 30, 50, 70 and 90.
        float radius = Math.min(step, height) / 4f;
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < POINT_COUNT; i++) {
            float cx = getPaddingLeft() + step * i + step / 2f;
            canvas.drawCircle(cx, cy, radius, i < litCount ? litPaint : dimPaint);
        }
    }
}
