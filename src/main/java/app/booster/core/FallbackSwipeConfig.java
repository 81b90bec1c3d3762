package app.booster.core;

/**
 * The swipe back of systems where an activity cannot be made see-through: the content stays in place, and a swipe
 * released past the minimum distance (half the size when none is set) or flung forward completes at once.
 */
public class FallbackSwipeConfig extends SwipeItem {
    private int minSwipeDistance;

    /** The distance a released swipe must have passed to complete; 0 for half the size. */
    public FallbackSwipeConfig setMinSwipeDistance(int minSwipeDistance) {
        this.minSwipeDistance = minSwipeDistance;
        return this;
    }

    @Override
    public void onSwipeReleased(float velocity) {
        int needed = minSwipeDistance > 0 ? minSwipeDistance : getOpenDistance() / 2;
        boolean complete = velocity != 0 ? velocity > 0 : getSwipeDistance() >= needed;
        if (complete) {
            for (SwipeListener listener : listeners) {
                listener.onSwipeCompleted(wrapper, this, direction);
            }
        }
        close(false);
    }
}
