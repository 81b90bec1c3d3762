package app.booster.core;

import java.util.Random;

/**
 * Picks which bottom tab carries the badge: a random tab, another one each time the badged tab is opened.
 */
public final class RandomPicker {
    private static final Random RANDOM = new Random();
    private static int count;
    public static int current = -1;

    private RandomPicker() {
    }

    public static void reset(int tabCount) {
        count = tabCount;
        current = -1;
    }

    public static int next() {
        if (count <= 1) {
            current = 0;
            return current;
        }
        int pick;
        do {
            pick = RANDOM.nextInt(count);
        } while (pick == current);
        current = pick;
        return current;
    }
}
