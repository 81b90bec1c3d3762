/*
 * Declares a text view with the three standard view constructors, each passing its arguments
 * straight to AppCompatTextView, so the button can be created in code or inflated from layout XML,
 * with or without a default style attribute.
 */
package com.xyz.dom.ui.ab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The call-to-action button of a scene's self-rendered ad layout.
 */
public class SceneStyleARenderReportButton extends AppCompatTextView {
    public SceneStyleARenderReportButton(Context context) {
        super(context);
    }

    public SceneStyleARenderReportButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SceneStyleARenderReportButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
