/*
 * Builds a centred vertical pair in code, with no layout file: a platform spinner above a line of
 * text. setMessage takes a string resource, and getMessage returns the text currently shown, which
 * is empty until a message is set.
 */
package com.app.booster.ui.similar_image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * Loading state shown inside a page while a scan prepares: a spinner with a message under it.
 */
public class DXLoadingInside extends LinearLayout {
    private final TextView messageView;

    public DXLoadingInside(Context context) {
        this(context, null);
    }

    public DXLoadingInside(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Both children wrap their content, so this view's gravity can centre them.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(@StringRes int message) {
        messageView.setText(message);
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }
}
