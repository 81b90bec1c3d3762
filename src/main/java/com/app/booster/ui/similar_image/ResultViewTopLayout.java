package com.app.booster.ui.similar_image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the result header (result_view_top_layout) that holds the crown and medal badges and the result figures.
 */
public class ResultViewTopLayout extends LinearLayout {
    public ResultViewTopLayout(Context context) {
        super(context);
    }

    public ResultViewTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
