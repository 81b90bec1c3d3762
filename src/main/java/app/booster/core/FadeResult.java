package app.booster.core;

/**
 * The alphas (0-255) of a transition's start and end views at one point of a fade, and which is drawn on top.
 */
public class FadeResult {
    public final int startAlpha;
    public final int endAlpha;
    public final boolean endOnTop;

    private FadeResult(int startAlpha, int endAlpha, boolean endOnTop) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.endOnTop = endOnTop;
    }

    public static FadeResult startOnTop(int startAlpha, int endAlpha) {
        return new FadeResult(startAlpha, endAlpha, false);
    }

    public static FadeResult endOnTop(int startAlpha, int endAlpha) {
        return new FadeResult(startAlpha, endAlpha, true);
    }
}
