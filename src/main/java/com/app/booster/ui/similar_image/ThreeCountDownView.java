/*
 * Counts down on the view's own message queue, with ticks posted one second apart. The counting
 * flag lets stopCountDown run any number of times while restoring the saved label only once.
 */
package com.app.booster.ui.similar_image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A dialog button that can hold itself back for three seconds: startCountDown() disables it and shows 3, 2, 1
 * after its text, then enables it again with its own text; stopCountDown() ends the count at once.
 */
public class ThreeCountDownView extends AppCompatTextView {
    private static final int SECONDS = 3;
    private static final long TICK_MILLIS = 1000L;

    private CharSequence label;
    private int remaining;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Starting from 3, the ticks show 2 and then 1; the third tick reaches 0 and stops, so
            // the button is enabled again three seconds after start.
            remaining--;
            if (remaining <= 0) {
                stopCountDown();
            } else {
                showRemaining();
                postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public ThreeCountDownView(Context context) {
        super(context);
    }

    public ThreeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountDown() {
        // Ending any earlier count first restores the real label, so the text saved next carries
        // no count suffix.
        stopCountDown();
        label = getText();
        remaining = SECONDS;
        counting = true;
        setEnabled(false);
        showRemaining();
        postDelayed(tick, TICK_MILLIS);
    }

    public void stopCountDown() {
        removeCallbacks(tick);
        if (!counting) {
            return;
        }
        counting = false;
        setText(label);
        setEnabled(true);
    }

    private void showRemaining() {
        setText(label + " (" + remaining + ")");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping pending ticks leaves counting set and the button disabled until stopCountDown
        // is called.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
