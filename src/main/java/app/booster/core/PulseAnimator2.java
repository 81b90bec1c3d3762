package app.booster.core;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public class PulseAnimator2 {
    private ValueAnimator animator;
    private float[] scaleValues = new float[]{1f, 0.7f, 1f};

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.end();
            animator = null;
        }
    }

    public void finishAnimation() {
        if (animator != null) {
            animator.end();
        }
    }

    public void startPulse(final ImageView view) {
        if (view == null) {
            return;
        }
        if (animator == null) {
            animator = ValueAnimator.ofFloat(scaleValues);
            animator.setDuration(250);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator anim) {
                    float val = (Float) anim.getAnimatedValue();
                    view.setScaleX(val);
                    view.setScaleY(val);
                }
            });
        }
        animator.start();
    }
}
