/*
 * Shows one dot per PIN digit in a centred horizontal row. The dots are rebuilt whenever the
 * length changes. updateDot only swaps the backgrounds of the existing children, so it fills
 * against whatever count setPinLength last built.
 */
package com.app.booster.module.locker.pinview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots above the PIN pad: one dot per PIN digit, filled for the digits entered so far.
 */
public class IndicatorDots extends LinearLayout {
    private static final int DOT_COLOR = 0xFF3F7CF4;

    private final int dotSize;
    private final int dotSpacing;
    /**
     * The row has four dots until setPinLength gives another length.
     */
    private int pinLength = 4;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = dp(12);
        dotSpacing = dp(8);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        buildDots();
    }

    private int dp(int value) {
        // Converts dp to pixels; at density 2.0, dp(12) gives 24 pixels per dot.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void buildDots() {
        // Clearing first keeps the child count equal to pinLength across repeated calls.
        removeAllViews();
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            params.setMargins(dotSpacing, 0, dotSpacing, 0);
            dot.setBackground(dotDrawable(false));
            addView(dot, params);
        }
    }

    private GradientDrawable dotDrawable(boolean filled) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(dp(1), DOT_COLOR);
        // Colour 0 is fully transparent, so an unfilled dot shows only its outline.
        drawable.setColor(filled ? DOT_COLOR : 0);
        return drawable;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        buildDots();
    }

    /** Fills the first {@code length} dots. */
    public void updateDot(int length) {
        for (int i = 0; i < getChildCount(); i++) {
            // With length 2 and four dots, dots 0 and 1 are filled and dots 2 and 3 stay hollow.
            getChildAt(i).setBackground(dotDrawable(i < length));
        }
    }
}
