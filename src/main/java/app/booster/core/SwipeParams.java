/*
 * Turns the wrapper's touch events into swipe movement and slides items into place after release.
 * The state of one gesture lives in fields: the down point, the last point, the active pointer and
 * a velocity tracker. A move past the touch slop picks the direction and starts the drag, later
 * moves feed moveTo, and release hands a velocity to onSwipeReleased. settleTo only starts the
 * scroller; the slide advances only while continueSettling is called once per frame until it
 * returns false.
 */
package app.booster.core;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import com.billy.android.swipe.SmartSwipeWrapper;

/**
 * The drag helper a wrapper gives each swipe item: it decides when a touch becomes a swipe, moves the item
 * with the finger and slides it open or closed after release.
 */
public class SwipeParams {
    private static final int SETTLE_DURATION_MS = 300;

    private final SmartSwipeWrapper wrapper;
    private final int touchSlop;
    private final float minFlingVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Set at ACTION_DOWN and kept for the whole gesture: both the direction test and the edge test
     * measure from this point.
     */
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    /**
     * The one item whose slide is running; a DOWN on it catches the slide, and continueSettling
     * advances only this item.
     */
    private SwipeItem settlingItem;

    public SwipeParams(SmartSwipeWrapper wrapper) {
        this.wrapper = wrapper;
        ViewConfiguration configuration = ViewConfiguration.get(wrapper.getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        scroller = new OverScroller(wrapper.getContext(), new DecelerateInterpolator());
    }

    /** Feeds a touch event of the wrapper; returns whether {@code item} is being swiped by it. */
    public boolean processTouchEvent(SwipeItem item, MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                // Touching an item in the middle of a slide stops the slide where it is and
                // resumes dragging at once, without waiting for the slop; a locked item is left to
                // finish its slide.
                if (settlingItem == item && !item.isLocked()) {
                    scroller.abortAnimation();
                    settlingItem = null;
                    startDrag(item, true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = ev.getX(index);
                float y = ev.getY(index);
                if (!dragging) {
                    // Measured from the down point, so small moves add up until one axis passes
                    // the slop. An item already swiped from one edge can only be dragged from that
                    // same edge again.
                    int direction = directionOf(x - downX, y - downY);
                    if (direction != SwipeItem.DIRECTION_NONE
                            && (item.direction == SwipeItem.DIRECTION_NONE || item.direction == direction)
                            && item.canStartSwipe(direction, downX, downY)) {
                        item.direction = direction;
                        startDrag(item, false);
                        // Resetting the last point here keeps the slop distance already travelled
                        // from being added as the first delta.
                        lastX = x;
                        lastY = y;
                    }
                } else {
                    // Positive when the finger moves toward opening and negative toward closing;
                    // moveTo clamps the result to 0..open distance. For a swipe from the right
                    // edge, x going from 300 to 290 gives +10.
                    int delta = along(item.direction, x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    if (delta != 0) {
                        item.moveTo(item.getSwipeDistance() + delta);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (ev.getPointerId(ev.getActionIndex()) == activePointerId) {
                    // Hands the gesture to another pointer (index 1 if the lifted one was 0, else
                    // 0) and takes its position as the last point, so the item does not jump.
                    int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newIndex);
                    lastX = ev.getX(newIndex);
                    lastY = ev.getY(newIndex);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // Projected on the opening direction; below the fling minimum it becomes 0, so
                    // onSwipeReleased decides by progress. For a swipe from the right edge, an x
                    // velocity of -1500 becomes +1500 and opens.
                    float velocity = along(item.direction, velocityTracker.getXVelocity(activePointerId),
                            velocityTracker.getYVelocity(activePointerId));
                    dragging = false;
                    item.onSwipeReleased(Math.abs(velocity) >= minFlingVelocity ? velocity : 0);
                }
                clearTracking();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    item.onSwipeReleased(0);
                }
                clearTracking();
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag(SwipeItem item, boolean settling) {
        dragging = true;
        ViewParent parent = wrapper.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        item.onSwipeAccepted(activePointerId, settling, downX, downY);
    }

    private int directionOf(float dx, float dy) {
        // Each axis must pass the slop and be strictly larger than the other, so equal moves give
        // no direction. The direction names the starting edge: moving right (dx > 0) is a swipe
        // from the left edge.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? SwipeItem.DIRECTION_LEFT : SwipeItem.DIRECTION_RIGHT;
        }
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
            return dy > 0 ? SwipeItem.DIRECTION_TOP : SwipeItem.DIRECTION_BOTTOM;
        }
        return SwipeItem.DIRECTION_NONE;
    }

    /** The part of a movement that opens a swipe from {@code direction}. */
    private static int along(int direction, float dx, float dy) {
        switch (direction) {
            case SwipeItem.DIRECTION_LEFT:
                return Math.round(dx);
            case SwipeItem.DIRECTION_RIGHT:
                return Math.round(-dx);
            case SwipeItem.DIRECTION_TOP:
                return Math.round(dy);
            case SwipeItem.DIRECTION_BOTTOM:
                return Math.round(-dy);
            default:
                return 0;
        }
    }

    private void clearTracking() {
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Slides {@code item} to {@code target} distance over the next frames. */
    public void settleTo(SwipeItem item, int target) {
        settlingItem = item;
        int from = item.getSwipeDistance();
        // The scroller's x axis carries the swipe distance and y is unused; a slide from 120 to
        // 400 scrolls dx = 280.
        scroller.startScroll(from, 0, target - from, 0, SETTLE_DURATION_MS);
        ViewCompat.postInvalidateOnAnimation(wrapper);
    }

    /** Advances a slide by one frame; returns whether it goes on. */
    public boolean continueSettling() {
        SwipeItem item = settlingItem;
        if (item == null) {
            return false;
        }
        if (scroller.computeScrollOffset() && !scroller.isFinished()) {
            item.moveTo(scroller.getCurrX());
            return true;
        }
        // Cleared before onSettled, so a settleTo started by its hooks or listeners is not wiped;
        // the item is set exactly on the target before its open or closed callbacks run.
        settlingItem = null;
        item.moveTo(scroller.getFinalX());
        item.onSettled();
        return false;
    }
}
