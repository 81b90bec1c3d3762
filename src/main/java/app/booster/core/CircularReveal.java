package app.booster.core;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

public class CircularReveal {
    public static final int DURATION = 500;
    private static final boolean IS_LOLLIPOP_OR_LATER = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static AnimationHandle reveal(final View target, int centerX, int centerY, float startRadius, float endRadius) {
        if (!(target.getParent() instanceof AnimationOwner)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        final AnimationOwner owner = (AnimationOwner) target.getParent();
        owner.addRequest(new AnimationOwner.RevealRequest(centerX, centerY, startRadius, endRadius, new WeakReference<>(target)));

        if (IS_LOLLIPOP_OR_LATER) {
            android.animation.Animator animator = ViewAnimationUtils.createCircularReveal(target, centerX, centerY, startRadius, endRadius);
            return new AnimatorWrapper(animator, owner);
        }

        TaskRunner2 animator = AnimatorFactory.createAnimator(owner, AnimationOwner.RADIUS_PROPERTY, startRadius, endRadius);
        animator.setListener(createListener(owner));

        return new WeakAnimatorAdapter(animator, owner);
    }

    private static TaskRunner2.TaskListener createListener(final AnimationOwner owner) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new AnimationOwner.Api18Listener(owner);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new AnimationOwner.Api14Listener(owner);
        } else {
            return new AnimationOwner.LegacyListener(owner);
        }
    }

    public static class EmptyAnimatorListener implements TaskRunner2.TaskListener {
        @Override public void onAnimationStart(TaskRunner2 animation) {}
        @Override public void onAnimationEnd(TaskRunner2 animation) {}
        @Override public void onAnimationCancel(TaskRunner2 animation) {}
        @Override public void onAnimationRepeat(TaskRunner2 animation) {}
    }

    @Deprecated
    public static void slideInFromOffset(View view, float startX, float startY, int duration, int startDelay) {
        ViewPropertyHelper.setTranslationX(view, startX);
        ViewPropertyHelper.setTranslationY(view, startY);
        view.animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(startDelay)
            .translationX(0.0F)
            .translationY(0.0F)
            .start();
    }

    @Deprecated
    public static void slideInFromBottom(View view, float startX, int duration) {
        ViewPropertyHelper.setTranslationX(view, startX);
        ViewPropertyHelper.setTranslationY(view, view.getHeight() / 3);
        view.animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .translationX(0.0F)
            .translationY(0.0F)
            .start();
    }

    @Deprecated
    public static void slideInFromBottomWithDelay(View view, float startX, int duration, int startDelay) {
        ViewPropertyHelper.setTranslationX(view, startX);
        ViewPropertyHelper.setTranslationY(view, view.getHeight() / 3);
        view.animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(startDelay)
            .translationX(0.0F)
            .translationY(0.0F)
            .start();
    }
}
