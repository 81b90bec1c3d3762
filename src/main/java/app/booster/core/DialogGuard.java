package app.booster.core;

import android.app.Activity;

import com.app.booster.app.BoostApplication;

/**
 * Whether a dialog may show now: only over a live activity, or only while a given screen is in front.
 */
public final class DialogGuard {
    private DialogGuard() {
    }

    public static boolean isBlocked(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isTopActivity(Class<? extends Activity> screen) {
        Activity top = BoostApplication.getInstance().resumedActivity.get();
        return top != null && screen.isInstance(top) && !isBlocked(top);
    }
}
