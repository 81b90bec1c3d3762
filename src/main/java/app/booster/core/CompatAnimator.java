package app.booster.core;

import android.view.animation.Interpolator;

/**
 * An animator that can run where the platform reveal animator is not available.
 */
public abstract class CompatAnimator {

    /** Told about the animator's start, end, cancel and repeat. */
    public interface AnimatorListener {
        void onAnimationStart(CompatAnimator animator);

        void onAnimationEnd(CompatAnimator animator);

        void onAnimationCancel(CompatAnimator animator);

        void onAnimationRepeat(CompatAnimator animator);
    }

    public abstract void start();

    public abstract void cancel();

    public abstract void end();

    public abstract void pause();

    public abstract void resume();

    public abstract boolean isRunning();

    public abstract void setStartDelay(long startDelay);

    public abstract void setDuration(long duration);

    public abstract void setInterpolator(Interpolator interpolator);

    /** Sets the one listener of this animator; null removes it. */
    public abstract void setListener(AnimatorListener listener);
}
