package app.booster.core;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;

import com.app.booster.app.BoostApplication;

/**
 * Bottom insets (keyboard or navigation bar) of a screen, and whether the display has a cutout.
 */
public final class NavigationBarUtils {
    public interface InsetsListener {
        void onBottomInsetsChanged(boolean visible, int height);
    }

    private NavigationBarUtils() {
    }

    /** Reports the screen's bottom inset each time the window insets change. */
    public static void observeBottomInsets(Activity activity, InsetsListener listener) {
        View root = activity.getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            int bottom = insets.getSystemWindowInsetBottom();
            listener.onBottomInsetsChanged(bottom > 0, bottom);
            return ViewCompat.onApplyWindowInsets(view, insets);
        });
    }

    /** True when the screen in front has a display cutout. */
    public static boolean hasNotch() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        Activity activity = BoostApplication.getInstance().resumedActivity.get();
        if (activity == null) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
