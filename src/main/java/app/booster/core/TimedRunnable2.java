package app.booster.core;

public class TimedRunnable2 implements Runnable {

    /**
     * The runnable to wrap and track
     */
    private final Runnable wrappedTask;

    /**
     * Whether timing/tracking is enabled for this instance
     */
    private boolean timingEnabled = false;

    /**
     * Exception captured at creation time to record the call stack
     * Used for identifying the caller location when logging slow runs
     */
    private Exception creationTrace;

    /**
     * Threshold in milliseconds to consider execution "slow"
     */
    private final long thresholdMillis = 1000L;

    /**
     * Constructs a TimedRunnable2 wrapping the given runnable
     * Timing is enabled only when AppConfig.DEBUG_ENABLED is true
     *
     * @param runnable The runnable to wrap
     * @throws NullPointerException if runnable is null
     */
    public TimedRunnable2(final Runnable runnable) {
        if (null == runnable) {
            throw new NullPointerException(StringDecoder.a(""));

        } else {
            wrappedTask = runnable;
            timingEnabled = AppConfig.DEBUG_ENABLED;
            creationTrace = new Exception(StringDecoder.a("") + runnable);
        }
    }

    /**
     * Constructs a TimedRunnable2 wrapping the given runnable
     *
     * @param runnable The runnable to wrap
     * @param enabled  Whether to enable timing/tracking
     * @throws NullPointerException if runnable is null
     */
    public TimedRunnable2(final Runnable runnable, final boolean enabled) {
        if (null == runnable) {
            throw new NullPointerException(StringDecoder.a(""));

        } else {
            wrappedTask = runnable;
            timingEnabled = enabled;

            if (enabled) {
                creationTrace = new Exception(StringDecoder.a("") + runnable);
            }
        }
    }

    /**
     * Executes the wrapped runnable with optional timing
     * Logs the caller location if execution time exceeds threshold
     *
     * @throws RuntimeException if the wrapped runnable throws an exception
     */
    @Override
    public void run() {
        final long startTime = (timingEnabled) ? System.currentTimeMillis() : 0;

        try {
            wrappedTask.run();
        } catch (final Throwable throwable) {

            if (AppConfig.DEBUG_ENABLED) {
                AppLogger.error(StringDecoder.a("") + wrappedTask, throwable);

                if (timingEnabled) {
                    AppLogger.error(StringDecoder.a(""), creationTrace);
                }
            }

            throw new RuntimeException(throwable);
        } finally {
            if (timingEnabled && AppConfig.DEBUG_ENABLED) {
                final long executionTime = System.currentTimeMillis() - startTime;

                if (executionTime > thresholdMillis) {
                    final StackTraceElement[] stackTrace = creationTrace.getStackTrace();

                    if (null == stackTrace || stackTrace.length < 3) {
                        return;
                    }
                    final StackTraceElement callerFrame = stackTrace[2];

                    if (null == callerFrame) {
                        return;
                    }
                    final StringBuilder locationBuilder = new StringBuilder();
                    locationBuilder.append(callerFrame.getClassName()).append('.').append(callerFrame.getMethodName()).append('[').append(callerFrame.getFileName()).append(':').append(callerFrame.getLineNumber()).append(']');
                    AppLogger.info(StringDecoder.a("") + locationBuilder + StringDecoder.a("") + executionTime + StringDecoder.a(""));
                }
            }


            if (!timingEnabled) {
                creationTrace = null;
            }
        }
    }

    /**
     * Returns string representation of the wrapped task
     *
     * @return String representation
     */
    @Override
    public String toString() {
        return StringDecoder.a("") + wrappedTask.toString() + StringDecoder.a("");

    }
}
