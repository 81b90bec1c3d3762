package app.booster.core;

import com.billy.android.swipe.SmartSwipeWrapper;

import java.util.LinkedList;
import java.util.List;

public class SwipeGroup {

    private List<SwipeItem> swipes = new LinkedList<>();
    private SwipeItem current;
    private boolean exclusive = false;
    private boolean animate = true;
    private SwipeListener listener = new SwipeListener() {
        @Override
        public void onSwipeClosed(final SmartSwipeWrapper wrapper, final SwipeItem swipe, final int direction) {
            if (swipe == getCurrentSwipe()) {
                clearCurrent();
            }
        }
        @Override
        public void onSwipeOpened(final SmartSwipeWrapper wrapper, final SwipeItem swipe, final int direction) {
            selectSwipe(swipe);
        }
    };

    public SwipeGroup() {
    }

    public SwipeGroup(boolean animate) {
        this.animate = animate;
    }

    public void addSwipe(SwipeItem swipe) {
        if (!swipes.contains(swipe)) {
            swipes.add(swipe);
            swipe.addListener(listener);
        }
    }

    public void removeSwipe(SwipeItem swipe) {
        if (swipe != null) {
            swipes.remove(swipe);
            swipe.removeListener(listener);
        }
    }

    public void removeAll() {
        while (!swipes.isEmpty()) {
            SwipeItem swipe = swipes.remove(0);
            if (swipe != null) {
                swipe.removeListener(listener);
            }
        }
    }

    public SwipeItem getCurrentSwipe() {
        return current;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public boolean isAnimate() {
        return animate;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void selectSwipe(SwipeItem current) {
        switchTo(current, animate);
    }

    // Closes every other swipe; in exclusive mode they are also locked
    public void switchTo(SwipeItem current, boolean animate) {
        if (this.current == current) {
            return;
        }
        this.current = current;

        for (SwipeItem i : swipes) {
            if (i != this.current) {
                if (exclusive && !i.isLocked()) {
                    i.lock();
                }
                i.close(animate);
            }
        }
    }

    public void clearCurrent() {
        if (current != null) {
            current.close(animate);
            current = null;
        }
        if (exclusive) {
            for (SwipeItem i : swipes) {
                if (i.isLocked()) {
                    i.unlock();
                }
            }
        }
    }
}
