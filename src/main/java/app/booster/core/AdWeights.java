package app.booster.core;

import java.util.Random;

/**
 * Weighted choice between ad sources: weights from the remote rules override the screen's defaults.
 */
public final class AdWeights {
    private static final Random RANDOM = new Random();

    private AdWeights() {
    }

    /** The configured weights where there are any, else the defaults. */
    public static int[] merge(int[] configured, int[] defaults) {
        if (configured == null || configured.length == 0) {
            return defaults;
        }
        int sum = 0;
        for (int weight : configured) {
            sum += Math.max(weight, 0);
        }
        return sum > 0 ? configured : defaults;
    }

    /** An index drawn with probability proportional to its weight; 0 when all weights are zero. */
    public static int pickIndex(int[] weights) {
        int sum = 0;
        for (int weight : weights) {
            sum += Math.max(weight, 0);
        }
        if (sum <= 0) {
            return 0;
        }
        int draw = RANDOM.nextInt(sum);
        for (int i = 0; i < weights.length; i++) {
            draw -= Math.max(weights[i], 0);
            if (draw < 0) {
                return i;
            }
        }
        return weights.length - 1;
    }
}
