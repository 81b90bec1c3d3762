package app.booster.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen sizes for the lock screen and ad cards, and the full-screen window of the lock screen.
 */
public final class WindowHelper {
    private static DisplayMetrics metrics;

    private WindowHelper() {
    }

    /** Reads the screen size once for the later size calls. */
    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics(Context context) {
        if (metrics == null) {
            init(context);
        }
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    /** Lays the screen out under transparent system bars and into a display cutout. */
    public static void initWindow(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
