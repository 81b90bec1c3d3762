package app.booster.core;

import com.billy.android.swipe.SmartSwipeWrapper;

/**
 * Hears a swipe item's progress and its opening and closing; override the events wanted, the rest do nothing.
 */
public class SwipeListener {

    /** The swipe moved: {@code progress} from 0 (closed) to 1 (open), the distance swiped and the open distance. */
    public void onSwipeProgress(SmartSwipeWrapper wrapper, SwipeItem item, int direction, float progress,
                                float distance, float limit) {
    }

    /** The finger let go past the point where the swipe opens. */
    public void onSwipeCompleted(SmartSwipeWrapper wrapper, SwipeItem item, int direction) {
    }

    /** The swipe came to rest fully open. */
    public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeItem item, int direction) {
    }

    /** The swipe came to rest closed. */
    public void onSwipeClosed(SmartSwipeWrapper wrapper, SwipeItem item, int direction) {
    }
}
