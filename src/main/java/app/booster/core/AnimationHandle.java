package app.booster.core;

import android.animation.Animator;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

/**
 * A reveal animation as the caller sees it, whether run by the platform animator or the fallback one.
 */
public abstract class AnimationHandle {

    /** Told about the reveal's start, end, cancel and repeat. */
    public interface AnimationCallback {
        void onStart();

        void onEnd();

        void onCancel();

        void onRepeat();
    }

    public final WeakReference<AnimationOwner> owner;

    public AnimationHandle(AnimationOwner owner) {
        this.owner = new WeakReference<>(owner);
    }

    /** Whether the platform animator runs this reveal. */
    public abstract boolean isNative();

    /** The animator object behind this handle. */
    public abstract Object getAnimator();

    public abstract void start();

    public abstract void setInterpolator(Interpolator interpolator);

    /** Sets the one callback of this animation; null removes it. */
    public abstract void setAnimatorListener(AnimationCallback callback);

    public abstract boolean isRunning();

    public abstract void cancel();

    public abstract void end();

    /** Sets the duration of the animator behind this handle. */
    public void setDuration(int duration) {
        Object animator = getAnimator();
        if (animator instanceof Animator) {
            ((Animator) animator).setDuration(duration);
        } else if (animator instanceof CompatAnimator) {
            ((CompatAnimator) animator).setDuration(duration);
        }
    }

    /** Sets the start delay of the animator behind this handle. */
    public void setStartDelay(int delay) {
        Object animator = getAnimator();
        if (animator instanceof Animator) {
            ((Animator) animator).setStartDelay(delay);
        } else if (animator instanceof CompatAnimator) {
            ((CompatAnimator) animator).setStartDelay(delay);
        }
    }

    /** Pauses the animator behind this handle. */
    public void pause() {
        Object animator = getAnimator();
        if (animator instanceof Animator) {
            ((Animator) animator).pause();
        } else if (animator instanceof CompatAnimator) {
            ((CompatAnimator) animator).pause();
        }
    }

    /** Resumes the paused animator behind this handle. */
    public void resume() {
        Object animator = getAnimator();
        if (animator instanceof Animator) {
            ((Animator) animator).resume();
        } else if (animator instanceof CompatAnimator) {
            ((CompatAnimator) animator).resume();
        }
    }

    /** Sets the animated values to their start values, where the animator supports it. */
    public void prepareStartValues() {
        Object animator = getAnimator();
        if (animator instanceof Animator) {
            ((Animator) animator).setupStartValues();
        }
    }

    /** Sets the animated values to their end values, where the animator supports it. */
    public void prepareEndValues() {
        Object animator = getAnimator();
        if (animator instanceof Animator) {
            ((Animator) animator).setupEndValues();
        }
    }
}
