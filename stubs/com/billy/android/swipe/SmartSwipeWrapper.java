// Stand-in for SmartSwipe (com.billy.android.swipe), which no registry serves: the wrapper layout only.
package com.billy.android.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.booster.core.SwipeItem;
import app.booster.core.SwipeParams;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout around one content view that turns touches into swipes for the swipe items added to it,
 * and lets them draw over the content.
 */
public class SmartSwipeWrapper extends ViewGroup {
    /**
     * Holds the app's own SwipeItem objects, where the library's wrapper holds its SwipeConsumer
     * objects.
     */
    private final List<SwipeItem> consumers = new ArrayList<>();
    private View contentView;
    private SwipeItem activeItem;

    public SmartSwipeWrapper(Context context) {
        super(context);
    }

    /** Puts {@code view} in this wrapper as its content, replacing the previous one. */
    public void setContentView(View view) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        if (view != null) {
            addView(view);
        }
    }

    public View getContentView() {
        return contentView;
    }

    /** Adds the swipe item and returns it, to go on configuring it. */
    public <T extends SwipeItem> T addConsumer(T item) {
        if (item != null && !consumers.contains(item)) {
            consumers.add(item);
            item.onAttachToWrapper(this, new SwipeParams(this));
            if (getWidth() > 0 || getHeight() > 0) {
                item.onLayout(getWidth(), getHeight());
            }
        }
        return item;
    }

    public SmartSwipeWrapper removeAllConsumers() {
        for (SwipeItem item : new ArrayList<>(consumers)) {
            item.onDetachFromWrapper();
        }
        consumers.clear();
        activeItem = null;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, width, height);
        }
        for (SwipeItem item : consumers) {
            item.onLayout(width, height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeItem = null;
        }
        if (activeItem != null) {
            return activeItem.params.processTouchEvent(activeItem, ev);
        }
        for (SwipeItem item : consumers) {
            if (item.params.processTouchEvent(item, ev)) {
                activeItem = item;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (activeItem != null) {
            activeItem.params.processTouchEvent(activeItem, ev);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeItem = null;
            }
            return true;
        }
        boolean mayTake = false;
        for (SwipeItem item : consumers) {
            if (item.params.processTouchEvent(item, ev)) {
                activeItem = item;
                return true;
            }
            mayTake |= !item.isLocked();
        }
        return mayTake;
    }

    @Override
    public void computeScroll() {
        boolean settling = false;
        for (SwipeItem item : consumers) {
            if (item.params != null && item.params.continueSettling()) {
                settling = true;
            }
        }
        if (settling) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (SwipeItem item : consumers) {
            item.drawSwipe(canvas);
        }
    }
}
