package app.booster.core;

import android.os.SystemClock;

/**
 * A set of numbered timers: each measures its last start-stop span and adds it to its running total.
 */
public class Stopwatch {
    private final long[] startedAt;
    private final long[] totals;

    public Stopwatch(int count) {
        startedAt = new long[count];
        totals = new long[count];
    }

    public void start(int index) {
        startedAt[index] = SystemClock.elapsedRealtime();
    }

    /** Stops the timer and returns the milliseconds since its start. */
    public long stop(int index) {
        long elapsed = SystemClock.elapsedRealtime() - startedAt[index];
        totals[index] += elapsed;
        return elapsed;
    }

    public long getTotal(int index) {
        return totals[index];
    }
}
