/*
 * A RetryPolicy that grows the timeout by a multiplier on each retry and gives up after
 * maxRetries. retry raises the count and the timeout before checking the limit, then rethrows the
 * given exception once the retries are used up. The no-argument constructor uses the defaults of
 * 2500 ms, one retry and a multiplier of 1.
 */
package app.booster.core;

public class ExponentialBackoffPolicy implements RetryPolicy {
    public static final float DEFAULT_BACKOFF_MULTIPLIER = 1.0f;
    public static final int DEFAULT_MAX_RETRIES = 1;
    public static final int DEFAULT_TIMEOUT_MS = 2500;
    private int attemptCount;
    private final float backoffMultiplier;
    private final int maxRetries;
    private int timeoutMs;
    
    public ExponentialBackoffPolicy() {
        this(2500, 1, 1.0f);
    }

    @Override
    public int getAttemptCount() {
        return this.attemptCount;
    }

    @Override
    public void retry(RetryException retryException) throws RetryException {
        this.attemptCount++;
        // With the defaults, the first retry gives 2500 + 2500*1.0 = 5000 and the count 1 is still
        // allowed; the second gives 10000 and the count 2 throws. The cast truncates any fraction.
        this.timeoutMs = (int) (this.timeoutMs + (this.timeoutMs * this.backoffMultiplier));
        if (!hasAttemptsLeft()) {
            throw retryException;
        }
    }

    @Override
    public int getTimeoutMs() {
        return this.timeoutMs;
    }

    public float getBackoffMultiplier() {
        return this.backoffMultiplier;
    }

    public boolean hasAttemptsLeft() {
        // Using <= allows exactly maxRetries retries after the first attempt.
        return this.attemptCount <= this.maxRetries;
    }

    public ExponentialBackoffPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
