package app.booster.core;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Schedules a redraw of a view on the next animation frame.
 */
public final class ViewRefresher {
    private ViewRefresher() {
    }

    public static void invalidate(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
