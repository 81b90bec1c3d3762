/*
 * Draws a translucent white rounded track with a solid white fill whose width follows the fraction
 * field. start animates the fraction from 0 to 0.95, and complete cancels that animation and jumps
 * to full. Only one animator is held, so a new start, complete or detaching from the window
 * cancels the previous run.
 */
package com.app.booster.ui.wifi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Thin rounded progress bar of a scan module card: runs towards the end over a given time and fills on complete().
 */
public class DuProgressBar extends View {
    /**
     * Held below 1 so the bar only looks finished once complete() is called.
     */
    private static final float RUNNING_LIMIT = 0.95f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float fraction;

    public DuProgressBar(Context context) {
        this(context, null);
    }

    public DuProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.argb(60, 255, 255, 255));
        progressPaint.setColor(Color.WHITE);
    }

    /** Runs the bar up to nearly full over the given time; complete() finishes it. */
    public void start(long durationMillis) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(0f, RUNNING_LIMIT);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new DecelerateInterpolator());
        // Each frame stores the value and redraws; with DecelerateInterpolator the bar moves fast
        // at first and slows as it nears 0.95.
        animator.addUpdateListener(animation -> setFraction((Float) animation.getAnimatedValue()));
        animator.start();
    }

    public void complete() {
        cancelAnimation();
        setFraction(1f);
    }

    private void setFraction(float value) {
        fraction = value;
        invalidate();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Half the height as the corner radius gives semicircular ends.
        float radius = height / 2f;
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The same rect is reused with only its right edge moved: with a 200-pixel content width
        // at fraction 0.5, the fill ends 100 pixels past the left padding.
        rect.right = left + width * fraction;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
