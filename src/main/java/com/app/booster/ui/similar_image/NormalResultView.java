package com.app.booster.ui.similar_image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Crown badge of the result header, drawing the image its layout gives it.
 */
public class NormalResultView extends AppCompatImageView {
    public NormalResultView(Context context) {
        super(context);
    }

    public NormalResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
