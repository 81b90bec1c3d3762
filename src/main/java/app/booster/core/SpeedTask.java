package app.booster.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * A timed network speed test run by parallel workers (SpeedWorker): start() resets the counters and starts the
 * workers, the workers add speed samples every getIntervalMillis(), and finish() stops them and hands the
 * samples to the listener.
 */
public abstract class SpeedTask {
    /** What the test measures: 1 download, 2 upload. */
    public static class TestConfig {
        private final int type;

        public TestConfig(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    protected final TestConfig testConfig;
    /** Speed samples in bytes per second, added by the workers. */
    protected final List<Long> samples = Collections.synchronizedList(new ArrayList<>());
    /** The running workers. */
    protected final List<Future<?>> tasks = new CopyOnWriteArrayList<>();
    protected ProgressListener callback;
    protected long startTime;
    private volatile boolean stopped = true;

    public SpeedTask(int type) {
        this.testConfig = new TestConfig(type);
    }

    /** Bytes per second moved since the test started. */
    public abstract long getSpeed();

    /** The download result from the samples. */
    public abstract long getRxBytes();

    /** The upload result from the samples. */
    public abstract long getTxBytes();

    /** How often a worker takes a sample. */
    public abstract long getIntervalMillis();

    /** Submits the workers. */
    public abstract void startWorkers();

    public void start(ProgressListener callback) {
        this.callback = callback;
        samples.clear();
        stopped = false;
        NetStats.getInstance().reset();
        startTime = System.currentTimeMillis();
        startWorkers();
    }

    public void addSample(long bytesPerSecond) {
        samples.add(bytesPerSecond);
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Stops the workers and reports the elapsed time and the samples to the listener. */
    public void finish() {
        if (stopped) {
            return;
        }
        stopWorkers();
        if (callback != null) {
            List<Long> results;
            synchronized (samples) {
                results = new ArrayList<>(samples);
            }
            callback.onFinished(System.currentTimeMillis() - startTime, results);
        }
    }

    /** Stops the workers without reporting. */
    public void cancel() {
        stopWorkers();
    }

    private synchronized void stopWorkers() {
        stopped = true;
        for (Future<?> task : tasks) {
            task.cancel(true);
        }
        tasks.clear();
    }
}
