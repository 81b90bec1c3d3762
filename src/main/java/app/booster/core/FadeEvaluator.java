package app.booster.core;

/**
 * Gives the start and end views' alphas, and which is on top, for a fade at some point of a transition.
 */
public interface FadeEvaluator {
    /**
     * @param start    the transition progress
     * @param offset   the progress at which the fade begins
     * @param distance the progress at which the fade ends
     */
    FadeResult evaluate(float start, float offset, float distance);
}
