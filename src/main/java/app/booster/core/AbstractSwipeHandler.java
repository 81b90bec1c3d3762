package app.booster.core;

import android.view.MotionEvent;

public abstract class AbstractSwipeHandler implements TabListener {
    private int startY = 0;
    private boolean topEdge = false;
    private boolean bottomEdge = false;
    private boolean topLocked = false;
    private boolean bottomLocked = false;
    private int pendingOffset = 0;

    public static final int SCROLL_DIVISOR = 2;
    public static final int MAX_SCROLL_DISTANCE = 300;
    public static final int MIN_SCROLL_DISTANCE = 20;


    private boolean dispatchScrollIfNeeded() {
        if (pendingOffset != 0) {
            onTabSelected(pendingOffset);
            resetState();
            return true;
        }
        return false;
    }
    @Override
    public boolean onTouchDown(MotionEvent event) {
        return dispatchScrollIfNeeded();
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        topEdge = canScrollUp();
        bottomEdge = canScrollDown();
        startY = (int) event.getY();
        return false;
    }

    @Override
    public boolean onTouchUp(MotionEvent event) {
        int delta = (int) (startY - event.getY());
        if ((topLocked == false && topEdge && delta < 0) || (bottomLocked == false && bottomEdge && delta > 0)) {
            int offset = delta / SCROLL_DIVISOR;
            if (Math.abs(offset) <= MAX_SCROLL_DISTANCE && Math.abs(offset) > MIN_SCROLL_DISTANCE) {
                onTabReselected(offset);
                pendingOffset = offset;
            }
            return true;
        }
        pendingOffset = 0;
        return false;
    }

    @Override
    public boolean onTouchCancel(MotionEvent event) {
        return dispatchScrollIfNeeded();
    }

    public void resetState() {
        startY = 0;
        pendingOffset = 0;
        topEdge = false;
        bottomEdge = false;
    }

    public boolean canScrollUp() {
        return true;
    }

    public boolean canScrollDown() {
        return true;
    }

    public void setBottomLocked(boolean locked) {
        bottomLocked = locked;
    }

    public void setTopLocked(boolean locked) {
        topLocked = locked;
    }
}
