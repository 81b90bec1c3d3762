package app.booster.core;

/**
 * Asks the download loop to run the request again after a delay.
 */
public class RetryAfterException extends Exception {
    public static final int DEFAULT_DELAY_MS = 2000;

    private final int delayMillis;

    public RetryAfterException() {
        this(DEFAULT_DELAY_MS);
    }

    public RetryAfterException(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public int getDelayMillis() {
        return delayMillis;
    }
}
