package app.booster.core;

import android.view.MotionEvent;

/**
 * Receives the touch steps of a swipe area (each returns whether it took the event), and the tab offset that
 * a finished swipe selects or selects again.
 */
public interface TabListener {
    void onTabSelected(int offset);

    void onTabReselected(int offset);

    boolean onTouchDown(MotionEvent event);

    boolean onTouchMove(MotionEvent event);

    boolean onTouchUp(MotionEvent event);

    boolean onTouchCancel(MotionEvent event);
}
