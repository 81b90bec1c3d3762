package app.booster.core;

import com.billy.android.swipe.SmartSwipeWrapper;

public interface SmartSwipeCallback {

    void onSwipeStart(SmartSwipeWrapper wrapper, SwipeItem item);

    void onSwipeChanged(SmartSwipeWrapper wrapper, SwipeItem item, int direction, int state, float openRatio);

    void onSwipeTriggered(SmartSwipeWrapper wrapper, SwipeItem item, int direction);

    void onSwipeCancelled(SmartSwipeWrapper wrapper, SwipeItem item, int direction);

    void onSwipeBegin(SmartSwipeWrapper wrapper, SwipeItem item);

    void onSwipeEnd(SmartSwipeWrapper wrapper, SwipeItem item, int direction);

    void onSwipeProgress(SmartSwipeWrapper wrapper, SwipeItem item, int direction, boolean isOpening, float progress);

    void onSwipeOffset(SmartSwipeWrapper wrapper, SwipeItem item, int direction, float offsetX, float offsetY, float velocity);
}
