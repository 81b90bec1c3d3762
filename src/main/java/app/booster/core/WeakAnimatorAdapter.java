package app.booster.core;

import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

public final class WeakAnimatorAdapter extends AnimationHandle {

    public WeakReference<CompatAnimator> animatorRef;

    public WeakAnimatorAdapter(CompatAnimator nativeAnimator, AnimationOwner mode) {
        super(mode);
        this.animatorRef = new WeakReference<>(nativeAnimator);
    }

    @Override
    public void setAnimatorListener(final AnimationCallback callback) {
        CompatAnimator animator = animatorRef.get();
        if (animator == null) return;

        if (callback == null) {
            animator.setListener(null);
            return;
        }
        animator.setListener(new CompatAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(CompatAnimator compatAnimator) {
                callback.onStart();
            }

            @Override
            public void onAnimationEnd(CompatAnimator compatAnimator) {
                callback.onEnd();
            }

            @Override
            public void onAnimationCancel(CompatAnimator valueAnimator) {
                callback.onCancel();
            }

            @Override
            public void onAnimationRepeat(CompatAnimator valueAnimator) {
                callback.onRepeat();
            }
        });
    }

    @Override
    public boolean isNative() {
        return false;
    }

    @Override
    public void cancel() {
        CompatAnimator animator = animatorRef.get();
        if (animator == null) return;
        animator.cancel();
    }

    @Override
    public void end() {
        CompatAnimator animator = animatorRef.get();
        if (animator == null) return;
        animator.end();
    }

    @Override
    public Object getAnimator() {
        return animatorRef.get();
    }

    @Override
    public boolean isRunning() {
        CompatAnimator animator = animatorRef.get();
        return animator != null && animator.isRunning();
    }

    @Override
    public void setStartDelay(int delay) {
        CompatAnimator animator = animatorRef.get();
        if (animator == null) return;
        animator.setStartDelay(delay);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        CompatAnimator animator = animatorRef.get();
        if (animator == null) return;
        animator.setInterpolator(interpolator);
    }

    @Override
    public void start() {
        CompatAnimator animator = animatorRef.get();
        if (animator == null) return;
        animator.start();
    }

    @Override
    public void pause() {
        CompatAnimator animator = animatorRef.get();
        if (animator == null) return;
        animator.pause();
    }

    @Override
    public void resume() {
        CompatAnimator animator = animatorRef.get();
        if (animator == null) return;
        animator.resume();
    }

}
