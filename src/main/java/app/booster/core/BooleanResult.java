package app.booster.core;

/**
 * The two fixed answers of an ad rule check.
 */
public enum BooleanResult implements AdSupplier<Boolean> {
    TRUE(true),
    FALSE(false);

    private final boolean value;

    BooleanResult(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean call() {
        return value;
    }
}
