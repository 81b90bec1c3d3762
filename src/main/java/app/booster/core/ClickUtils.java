package app.booster.core;

import android.view.View;

/**
 * Guards against double taps: a click on the same view within the interval counts as too fast.
 */
public final class ClickUtils {
    private static final long INTERVAL_MS = 500L;
    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;

    private ClickUtils() {
    }

    public static synchronized boolean isFastClick(View view) {
        long now = System.currentTimeMillis();
        int id = view == null ? View.NO_ID : view.getId();
        boolean fast = id == lastViewId && now - lastClickTime < INTERVAL_MS;
        lastClickTime = now;
        lastViewId = id;
        return fast;
    }

    public static synchronized void reset() {
        lastClickTime = 0L;
        lastViewId = View.NO_ID;
    }
}
