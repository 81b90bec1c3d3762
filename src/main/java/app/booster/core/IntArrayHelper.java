package app.booster.core;

/**
 * Weights written as text ("60,30,10") and a weighted pick among them.
 */
public final class IntArrayHelper {
    private IntArrayHelper() {
    }

    /** The comma-separated numbers of the text, or the fallback when the text is empty or not numbers. */
    public static int[] parse(String text, int[] fallback) {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        String[] parts = text.split(",");
        int[] values = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                values[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return fallback;
        }
        return values;
    }

    public static int pick(int[] weights) {
        return AdWeights.pickIndex(weights);
    }
}
