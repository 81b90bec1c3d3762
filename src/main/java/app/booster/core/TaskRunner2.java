/*
 * Adapts a platform ValueAnimator of floats to the CompatAnimator interface. On each frame the
 * animated value is written to the target through the given Property. The control methods forward
 * straight to the animator, and either listener type is wrapped into a single platform listener
 * that reports this TaskRunner2 instead of the platform animator.
 */
package app.booster.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.Interpolator;

/**
 * Animates a float property of a target from one value to another.
 */
public class TaskRunner2 extends CompatAnimator {

    /** Told about the run's start, end, cancel and repeat. */
    public interface TaskListener {
        void onAnimationStart(TaskRunner2 animation);

        void onAnimationEnd(TaskRunner2 animation);

        void onAnimationCancel(TaskRunner2 animation);

        void onAnimationRepeat(TaskRunner2 animation);
    }

    /**
     * Created once in the constructor; every timing setting and control call is passed on to it.
     */
    private final ValueAnimator animator;
    private Animator.AnimatorListener platformListener;

    /**
     * The update listener writes each frame's value to the target; the animator is built with
     * ofFloat, so the cast to Float holds.
     */
    public <T> TaskRunner2(final T target, final Property<T, Float> property, float startValue, float endValue) {
        animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                property.set(target, (Float) animation.getAnimatedValue());
            }
        });
    }

    public void setListener(final TaskListener listener) {
        // A null listener removes the current one; a non-null one is wrapped so that each callback
        // receives this TaskRunner2.
        setPlatformListener(listener == null ? null : new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(TaskRunner2.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(TaskRunner2.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(TaskRunner2.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat(TaskRunner2.this);
            }
        });
    }

    @Override
    public void setListener(final AnimatorListener listener) {
        // Wraps the listener the same way as the TaskListener overload; both share one slot, so
        // setting either replaces the other.
        setPlatformListener(listener == null ? null : new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(TaskRunner2.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(TaskRunner2.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(TaskRunner2.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat(TaskRunner2.this);
            }
        });
    }

    private void setPlatformListener(Animator.AnimatorListener listener) {
        // Removes the previous adapter first, so at most one of them is attached at a time; the
        // update listener added in the constructor stays.
        if (platformListener != null) {
            animator.removeListener(platformListener);
        }
        platformListener = listener;
        if (listener != null) {
            animator.addListener(listener);
        }
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public void end() {
        animator.end();
    }

    @Override
    public void pause() {
        // pause() and resume() are platform Animator calls available from API level 19.
        animator.pause();
    }

    @Override
    public void resume() {
        animator.resume();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setStartDelay(long startDelay) {
        animator.setStartDelay(startDelay);
    }

    @Override
    public void setDuration(long duration) {
        // ValueAnimator rejects a negative duration with an IllegalArgumentException.
        animator.setDuration(duration);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }
}
