package app.booster.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.app.booster.app.BoostApplication;

/**
 * Screen size and density helpers, and the ad heights derived from the screen width.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight() {
        return BoostApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity() {
        return metrics().density;
    }

    /** Height of an express (template) ad: 9:16 of the screen width, in dp. */
    public static int getExpressHeight() {
        return (int) (getScreenWidth() / metrics().density * 9 / 16);
    }

    /** Height of a native ad card: two thirds of the express height, in dp. */
    public static int getNativeAdHeight() {
        return getExpressHeight() * 2 / 3;
    }
}
