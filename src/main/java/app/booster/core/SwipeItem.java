package app.booster.core;

import android.graphics.Canvas;

import com.billy.android.swipe.SmartSwipeWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One swipe behaviour of a {@link SmartSwipeWrapper}: which edges it takes swipes from, how far the swipe
 * has gone, and what it shows or moves meanwhile. Subclasses react through the on... hooks.
 */
public abstract class SwipeItem {
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_TOP = 4;
    public static final int DIRECTION_BOTTOM = 8;
    public static final int DIRECTION_HORIZONTAL = DIRECTION_LEFT | DIRECTION_RIGHT;
    public static final int DIRECTION_VERTICAL = DIRECTION_TOP | DIRECTION_BOTTOM;

    public final List<SwipeListener> listeners = new CopyOnWriteArrayList<>();
    public SmartSwipeWrapper wrapper;
    public SwipeParams params;
    /** The edge the current swipe started from, one of the DIRECTION_ values. */
    public int direction = DIRECTION_NONE;
    /** Swipes start only this close to their edge; 0 lets them start anywhere. */
    public int edgeSize;
    public int width;
    public int height;

    private int enabledDirections;
    private boolean locked;
    private int distance;
    private ScaleConverter scaleConverter;

    public SwipeItem enableDirection(int directions) {
        enabledDirections |= directions;
        return this;
    }

    public boolean isDirectionEnabled(int direction) {
        return (enabledDirections & direction) != 0;
    }

    public SwipeItem setEdgeSize(int edgeSize) {
        this.edgeSize = edgeSize;
        return this;
    }

    /** Scales the distance shown on screen against the distance swiped. */
    public SwipeItem setScaleConverter(ScaleConverter scaleConverter) {
        this.scaleConverter = scaleConverter;
        return this;
    }

    public SwipeItem addListener(SwipeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    public SwipeItem removeListener(SwipeListener listener) {
        listeners.remove(listener);
        return this;
    }

    /** This item cast to a subclass, to go on configuring it. */
    public <T extends SwipeItem> T as(Class<T> type) {
        return type.cast(this);
    }

    public void lock() {
        locked = true;
    }

    public void unlock() {
        locked = false;
    }

    public boolean isLocked() {
        return locked;
    }

    /** A swipe content slides right when it comes from the left edge. */
    public boolean canSlideRight() {
        return isDirectionEnabled(DIRECTION_LEFT);
    }

    public boolean canSlideLeft() {
        return isDirectionEnabled(DIRECTION_RIGHT);
    }

    public boolean canSlideDown() {
        return isDirectionEnabled(DIRECTION_TOP);
    }

    public boolean canSlideUp() {
        return isDirectionEnabled(DIRECTION_BOTTOM);
    }

    /** How far the swipe has gone, from 0 (closed) to 1 (open). */
    public float getProgress() {
        int open = getOpenDistance();
        return open <= 0 ? 0f : Math.min(1f, (float) distance / open);
    }

    /** The distance swiped along the current direction. */
    public int getSwipeDistance() {
        return distance;
    }

    /** The distance at which the swipe is fully open: the wrapper's size along the swipe. */
    public int getOpenDistance() {
        return (direction & DIRECTION_VERTICAL) != 0 ? height : width;
    }

    /** Closes the swipe, sliding back or at once. */
    public void close(boolean animate) {
        if (direction == DIRECTION_NONE) {
            return;
        }
        if (animate && params != null) {
            params.settleTo(this, 0);
        } else {
            moveTo(0);
            onSettled();
        }
    }

    /** Whether a swipe may start from {@code direction} at the given point. */
    public boolean canStartSwipe(int direction, float downX, float downY) {
        if (locked || !isDirectionEnabled(direction)) {
            return false;
        }
        if (edgeSize <= 0) {
            return true;
        }
        switch (direction) {
            case DIRECTION_LEFT:
                return downX <= edgeSize;
            case DIRECTION_RIGHT:
                return downX >= width - edgeSize;
            case DIRECTION_TOP:
                return downY <= edgeSize;
            case DIRECTION_BOTTOM:
                return downY >= height - edgeSize;
            default:
                return false;
        }
    }

    /** Moves the swipe to {@code newDistance}, clamped to the allowed range, and tells the hooks and listeners. */
    public void moveTo(int newDistance) {
        int limit = getOpenDistance();
        if ((direction & DIRECTION_HORIZONTAL) != 0) {
            newDistance = clampDistanceHorizontal(newDistance, newDistance - distance);
        } else {
            newDistance = clampDistanceVertical(newDistance, newDistance - distance);
        }
        newDistance = Math.max(0, Math.min(newDistance, limit));
        int oldDisplay = displayDistance(distance);
        distance = newDistance;
        int display = displayDistance(distance);
        int sign = (direction == DIRECTION_RIGHT || direction == DIRECTION_BOTTOM) ? -1 : 1;
        boolean horizontal = (direction & DIRECTION_HORIZONTAL) != 0;
        onDisplayDistanceChanged(horizontal ? sign * display : 0, horizontal ? 0 : sign * display,
                horizontal ? sign * (display - oldDisplay) : 0, horizontal ? 0 : sign * (display - oldDisplay));
        float progress = getProgress();
        for (SwipeListener listener : listeners) {
            listener.onSwipeProgress(wrapper, this, direction, progress, distance, limit);
        }
    }

    private int displayDistance(int swiped) {
        return scaleConverter == null ? swiped : scaleConverter.toScaled(swiped, getProgress());
    }

    /** Called by the drag helper when a swipe is taken. */
    public void onSwipeAccepted(int activePointerId, boolean settling, float initialMotionX, float initialMotionY) {
    }

    /** Called by the drag helper when the finger leaves: opens past half way or on a fling, else closes. */
    public void onSwipeReleased(float velocity) {
        boolean open = velocity != 0 ? velocity > 0 : getProgress() >= 0.5f;
        if (open) {
            for (SwipeListener listener : listeners) {
                listener.onSwipeCompleted(wrapper, this, direction);
            }
        }
        params.settleTo(this, open ? getOpenDistance() : 0);
    }

    /** Called when a slide comes to rest, open or closed. */
    public void onSettled() {
        if (distance == 0) {
            int lastDirection = direction;
            onClosed();
            for (SwipeListener listener : listeners) {
                listener.onSwipeClosed(wrapper, this, lastDirection);
            }
            direction = DIRECTION_NONE;
        } else if (distance >= getOpenDistance()) {
            onOpened();
            for (SwipeListener listener : listeners) {
                listener.onSwipeOpened(wrapper, this, direction);
            }
        }
    }

    /** Limits the horizontal distance; subclasses may refuse movement by returning 0. */
    public int clampDistanceHorizontal(int distanceX, int dx) {
        return distanceX;
    }

    /** Limits the vertical distance; subclasses may refuse movement by returning 0. */
    public int clampDistanceVertical(int distanceY, int dy) {
        return distanceY;
    }

    /** The shown distance changed: signed x/y distances from the closed position, and the change. */
    public void onDisplayDistanceChanged(int distanceXToDisplay, int distanceYToDisplay, int dx, int dy) {
    }

    public void onOpened() {
    }

    public void onClosed() {
    }

    public void onAttachToWrapper(SmartSwipeWrapper wrapper, SwipeParams params) {
        this.wrapper = wrapper;
        this.params = params;
        this.width = wrapper.getWidth();
        this.height = wrapper.getHeight();
    }

    public void onDetachFromWrapper() {
        params = null;
    }

    /** The wrapper was laid out at this size. */
    public void onLayout(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Draws over the wrapper's content; items that only move views draw nothing. */
    public void drawSwipe(Canvas canvas) {
    }
}
