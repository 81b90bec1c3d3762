/*
 * Runs a repeating scale pulse on a text view while it is attached to a window. Attaching starts
 * the pulse, detaching cancels it and resets the scale, and release() stops it for good by setting
 * a flag that startRipple checks. The animator is built once on the first start and reused on
 * later attaches.
 */
package com.xyz.dom.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A call-to-action text button that pulses gently while it is on screen, until stopped or released.
 */
public class RippleTextView extends AppCompatTextView {
    /**
     * Built lazily on the first start and kept for reuse; it stays null until then, so stopRipple
     * has to check it.
     */
    private ObjectAnimator pulse;
    private boolean released;

    public RippleTextView(Context context) {
        super(context);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRipple();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRipple();
        super.onDetachedFromWindow();
    }

    private void startRipple() {
        // Once released, later attaches leave the view still.
        if (released) {
            return;
        }
        if (pulse == null) {
            pulse = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.05f, 1f),
                    PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.05f, 1f));
            pulse.setDuration(1200L);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
        }
        // isStarted stays true while the infinite animation runs, so a repeated call does not
        // restart the pulse from its beginning.
        if (!pulse.isStarted()) {
            pulse.start();
        }
    }

    public void stopRipple() {
        if (pulse != null) {
            pulse.cancel();
        }
        // cancel() leaves the view at whatever scale the pulse had reached, for example 1.03, so
        // both scales are put back to 1 explicitly.
        setScaleX(1f);
        setScaleY(1f);
    }

    /** Stops the pulse for good; it does not restart on the next attach. */
    public void release() {
        released = true;
        stopRipple();
    }
}
