package com.app.booster.ui.similar_image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import app.booster.core.DxEmptyViewBinding;

/**
 * Empty state of the similar-image screen: a picture, a message and the ad slot below it (dx_empty_view).
 */
public class DXEmptyView extends FrameLayout {
    private final DxEmptyViewBinding binding;

    public DXEmptyView(Context context) {
        this(context, null);
    }

    public DXEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DxEmptyViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setMessage(@StringRes int message) {
        binding.tips.setText(message);
    }
}
