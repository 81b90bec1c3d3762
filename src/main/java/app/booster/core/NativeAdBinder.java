package app.booster.core;

import android.view.View;

import com.milavia.ad.sdk.CustomInflater;
import com.milavia.ad.sdk.FunNativeAd2;
import com.milavia.ad.sdk.FunNativeView;

import java.util.List;

/**
 * Hands the feed's own layout of a native ad to the SDK: the FunNativeView that wraps it, the views whose exposure
 * counts and the views that take clicks.
 */
public class NativeAdBinder implements CustomInflater {
    private final FunNativeAd2 ad;
    private final List<View> creativeViews;
    private final List<View> clickViews;
    private FunNativeView funNativeView;

    public NativeAdBinder(FunNativeAd2 ad, List<View> creativeViews, List<View> clickViews) {
        this.ad = ad;
        this.creativeViews = creativeViews;
        this.clickViews = clickViews;
    }

    public void setFunNativeView(FunNativeView funNativeView) {
        this.funNativeView = funNativeView;
    }

    /** The ad's layout; its click views take clicks from now on. */
    @Override
    public View inflate() {
        for (View view : clickViews) {
            view.setClickable(true);
        }
        return funNativeView;
    }
}
