package app.booster.core;

/**
 * Interpolation used by the fade transitions: a value that moves from start to end over a part of the progress.
 */
public final class TransitionMath {

    private TransitionMath() {
    }

    /**
     * {@code startValue} before {@code startFraction}, {@code endValue} after {@code endFraction}, and in between
     * the straight-line value for where {@code fraction} lies in that range.
     */
    public static int lerp(int startValue, int endValue, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        float t = (fraction - startFraction) / (endFraction - startFraction);
        return (int) (startValue + t * (endValue - startValue));
    }
}
