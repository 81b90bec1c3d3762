package app.booster.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Guards a freshly shown ad against accidental taps: for the touch level's number of seconds a transparent
 * layer over the screen takes the touches, then it goes away. Level 0 shows nothing.
 */
public final class FullscreenOverlay {
    private static final long MILLIS_PER_LEVEL = 1000L;

    private FullscreenOverlay() {
    }

    public static void showOverlay(Activity activity, int level) {
        if (activity == null || level <= 0 || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View overlay = new View(activity);
        overlay.setClickable(true);
        overlay.setOnTouchListener((v, event) -> true);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (overlay.getParent() == content) {
                content.removeView(overlay);
            }
        }, level * MILLIS_PER_LEVEL);
    }
}
