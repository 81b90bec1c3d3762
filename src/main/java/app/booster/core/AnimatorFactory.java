package app.booster.core;

import android.util.Property;

/**
 * Creates the fallback reveal animators.
 */
public final class AnimatorFactory {
    private AnimatorFactory() {
    }

    /** An animator moving {@code property} of {@code target} from {@code startValue} to {@code endValue}. */
    public static <T> TaskRunner2 createAnimator(T target, Property<T, Float> property, float startValue, float endValue) {
        return new TaskRunner2(target, property, startValue, endValue);
    }
}
