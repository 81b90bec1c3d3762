package app.booster.core;

/**
 * An int posted on the event bus (the tab to refresh).
 */
public class IntWrapper {
    private final int value;

    public IntWrapper(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
