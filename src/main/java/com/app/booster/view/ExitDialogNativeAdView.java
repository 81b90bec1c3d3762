package com.app.booster.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.booster.core.NativeAdBinding;

/**
 * Self-rendered ad card of the exit dialog (exit_dialog_native_ad_view, through NativeAdBinding): the parts an ad
 * fills.
 */
public class ExitDialogNativeAdView extends FrameLayout {
    public final NativeAdBinding binding;

    public ExitDialogNativeAdView(Context context) {
        super(context);
        binding = NativeAdBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
