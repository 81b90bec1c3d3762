package app.booster.core;

public final class LevelType {
    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_THREE = 3;

    public static final int LEVEL_FOUR = 4;

    public static final int LEVEL_FIVE = 5;

    private static final int[] VALUES = new int[]{LEVEL_ONE, LEVEL_TWO, LEVEL_THREE, LEVEL_FOUR, LEVEL_FIVE};

    private LevelType() {
    }

    public static int[] getValues() {
        return VALUES.clone();
    }

}
