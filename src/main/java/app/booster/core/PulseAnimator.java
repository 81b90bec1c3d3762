package app.booster.core;

import android.animation.ValueAnimator;
import android.view.View;

public class PulseAnimator {
    private ValueAnimator animator;

    public void pause() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void startPulse(View v) {
        if (v != null) {
            stop();
            animator = ValueAnimator.ofFloat(1.0f, 1.10f, 1.0f, 1.10f,1.0f, 1.0f, 1.0f);
            animator.setDuration(1800);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cur = (float) animation.getAnimatedValue();
                    v.setScaleX(cur);
                    v.setScaleY(cur);
                }
            });
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }


}
