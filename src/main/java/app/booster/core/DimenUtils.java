package app.booster.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.billy.android.swipe.SmartSwipeWrapper;

/**
 * Swipe helpers: wraps an activity's content in a {@link SmartSwipeWrapper}, converts dp to pixels and clamps values.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    /**
     * The swipe wrapper around the activity's content, put between the decor view and its content on first use.
     */
    public static SmartSwipeWrapper wrap(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View content = decorView.getChildAt(0);
        if (content instanceof SmartSwipeWrapper) {
            return (SmartSwipeWrapper) content;
        }
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(activity);
        if (content != null) {
            decorView.removeViewAt(0);
            wrapper.setContentView(content);
        }
        decorView.addView(wrapper, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return wrapper;
    }

    public static int dp2px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp, Context context) {
        return dp2px(dp, context);
    }

    /** {@code value} kept between {@code min} and {@code max}. */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
