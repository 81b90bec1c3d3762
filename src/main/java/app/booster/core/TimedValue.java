package app.booster.core;

/**
 * Result of one security-scan task: whether the check ran to completion, the value it found, and when.
 */
public class TimedValue {
    public final boolean completed;
    public final Object value;
    public final long time;

    public TimedValue(boolean completed, Object value) {
        this.completed = completed;
        this.value = value;
        this.time = System.currentTimeMillis();
    }
}
