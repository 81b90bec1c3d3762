package app.booster.core;

import android.view.View;

/**
 * A swipe item that slides the wrapper's content along with the swipe, once the swipe has passed a minimum
 * distance; with tracking off the content stays put while the swipe still opens and closes.
 */
public class SwipeBase extends SwipeItem {
    private boolean trackEnabled = true;
    private int minSwipe = Integer.MIN_VALUE;

    /** Whether the content follows the finger. */
    public SwipeBase setTrackEnabled(boolean trackEnabled) {
        this.trackEnabled = trackEnabled;
        return this;
    }

    /** The distance a swipe must pass before anything moves; Integer.MIN_VALUE for none. */
    public SwipeBase setMinSwipe(int minSwipe) {
        this.minSwipe = minSwipe;
        return this;
    }

    @Override
    public int clampDistanceHorizontal(int distanceX, int dx) {
        return distanceX < minSwipe ? 0 : super.clampDistanceHorizontal(distanceX, dx);
    }

    @Override
    public int clampDistanceVertical(int distanceY, int dy) {
        return distanceY < minSwipe ? 0 : super.clampDistanceVertical(distanceY, dy);
    }

    @Override
    public void onDisplayDistanceChanged(int distanceXToDisplay, int distanceYToDisplay, int dx, int dy) {
        View contentView = wrapper.getContentView();
        if (trackEnabled && contentView != null) {
            contentView.setTranslationX(distanceXToDisplay);
            contentView.setTranslationY(distanceYToDisplay);
        }
    }

    @Override
    public void onDetachFromWrapper() {
        super.onDetachFromWrapper();
        View contentView = wrapper.getContentView();
        if (contentView != null) {
            contentView.setTranslationX(0f);
            contentView.setTranslationY(0f);
        }
    }
}
