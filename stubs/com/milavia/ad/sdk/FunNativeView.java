// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The frame the SDK wraps around the app's own layout of a native ad, so that each channel can bind its views.
 */
public class FunNativeView extends FrameLayout {
    public FunNativeView(Context context) {
        super(context);
    }

    /** Wraps the app's ad layout (which must have no parent) in a new FunNativeView. */
    public static FunNativeView inflate(Context context, View adLayout) {
        FunNativeView view = new FunNativeView(context);
        view.addView(adLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
