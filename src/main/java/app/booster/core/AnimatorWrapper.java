package app.booster.core;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

@TargetApi(11)
public final class AnimatorWrapper extends AnimationHandle {

    public WeakReference<Animator> animatorRef;

    public AnimatorWrapper(Animator animator, AnimationOwner owner) {
        super(owner);
        this.animatorRef = new WeakReference<>(animator);
    }

    @Override
    public void setAnimatorListener(final AnimationHandle.AnimationCallback callback) {
        Animator animator = this.animatorRef.get();
        if (animator == null) {
            return;
        }

        if (callback == null) {
            animator.removeAllListeners();
        } else {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    callback.onCancel();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onEnd();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    callback.onRepeat();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    callback.onStart();
                }
            });
        }
    }

    @Override
    public void cancel() {
            Animator animator = this.animatorRef.get();
            if (animator != null) {
                animator.cancel();
            }
    }

    @Override
    public void end() {
        Animator animator = this.animatorRef.get();
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    public Object getAnimator() {
        return this.animatorRef.get();
    }

    @Override
    public boolean isNative() {
        return true;
    }

    @Override
    public boolean isRunning() {
        Animator animator = this.animatorRef.get();
        return animator != null && animator.isRunning();
    }

    @Override
    public void setDuration(int duration) {
        Animator animator = this.animatorRef.get();
        if (animator != null) {
            animator.setDuration(duration);
        }
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        Animator animator = this.animatorRef.get();
        if (animator != null) {
            animator.setInterpolator(interpolator);
        }
    }

    @Override
    public void prepareEndValues() {
        Animator animator = this.animatorRef.get();
        if (animator != null) {
            animator.setupEndValues();
        }
    }

    @Override
    public void prepareStartValues() {
        Animator animator = this.animatorRef.get();
        if (animator != null) {
            animator.setupStartValues();
        }
    }

    @Override
    public void start() {
        Animator animator = this.animatorRef.get();
        if (animator != null) {
            animator.start();
        }
    }

}
