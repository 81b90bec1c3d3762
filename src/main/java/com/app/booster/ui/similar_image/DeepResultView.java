package com.app.booster.ui.similar_image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Medal badge of the result header, drawing the image its layout gives it.
 */
public class DeepResultView extends AppCompatImageView {
    public DeepResultView(Context context) {
        super(context);
    }

    public DeepResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
