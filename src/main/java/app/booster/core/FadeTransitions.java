package app.booster.core;

public class FadeTransitions {

    private FadeTransitions() {
    }


    private static final FadeEvaluator fadeIn = new FadeEvaluator() {
        @Override
        public FadeResult evaluate(float start, float offset, float distance) {
            return FadeResult.endOnTop(255, TransitionMath.lerp(0, 255, offset, distance, start));
        }
    };

    private static final FadeEvaluator fadeOut = new FadeEvaluator() {
        @Override
        public FadeResult evaluate(float start, float offset, float distance) {
            return FadeResult.startOnTop(TransitionMath.lerp(255, 0, offset, distance, start), 255);
        }
    };

    private static final FadeEvaluator crossFade = new FadeEvaluator() {
        @Override
        public FadeResult evaluate(float start, float offset, float distance) {
            return FadeResult.startOnTop(TransitionMath.lerp(255, 0, offset, distance, start),
                    TransitionMath.lerp(0, 255, offset, distance, start));
        }
    };

    private static final FadeEvaluator crossFadeMid = new FadeEvaluator() {
        @Override
        public FadeResult evaluate(float start, float offset, float distance) {
            float m = offset + (distance - offset) * 0.35f;
            return FadeResult.startOnTop(TransitionMath.lerp(255, 0, offset, m, start),
                    TransitionMath.lerp(0, 255, m, distance, start));
        }
    };

    /**
     * 按模式获取淡入淡出计算器
     */
    public static FadeEvaluator forMode(int mode, boolean useStart) {
        switch (mode) {
            case 1:
                return useStart?fadeOut:fadeIn;
            case 2:
                return crossFade;
            case 3:
                return crossFadeMid;
            case 0:
                return useStart?fadeIn:fadeOut;
            default:
                throw new IllegalArgumentException("Invalid fade mode: " + mode);
        }
    }
}
