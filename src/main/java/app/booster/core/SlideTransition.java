package app.booster.core;

import android.view.View;

public class SlideTransition extends SwipeItem {

    public SlideTransition() {
        setScaleConverter(new ScaleConverter(0.5f));
    }

    @Override
    public void onDetachFromWrapper() {
        super.onDetachFromWrapper();
        View contentView = wrapper.getContentView();
        if (contentView == null) return;
        contentView.setTranslationX(0.0f);
        contentView.setTranslationY(0.0f);
    }

    @Override
    public void onDisplayDistanceChanged(int left, int top, int oldLeft, int oldTop) {
        View contentView = wrapper.getContentView();
        if (contentView == null) return;
        if ((left >= 0 && canSlideRight()) || (left <= 0 && canSlideLeft())) {
            contentView.setTranslationX(left);
        }
        if ((top >= 0 && canSlideDown()) || (top <= 0 && canSlideUp())) {
            contentView.setTranslationY(top);
        }
    }

}
