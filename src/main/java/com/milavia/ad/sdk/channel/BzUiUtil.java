package com.milavia.ad.sdk.channel;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in dp for the BeiZi loaders, which ask for ad sizes in dp.
 */
public final class BzUiUtil {
    private BzUiUtil() {
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    public static float getScreenHeightDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels / metrics.density;
    }
}
