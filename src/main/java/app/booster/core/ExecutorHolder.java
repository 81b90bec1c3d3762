/*
 * One cached thread pool for the process, created when the class loads. It starts threads as
 * needed and reuses idle ones, and no method here shuts it down.
 */
package app.booster.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Shared thread pool of the network tests (latency probes and speed-test workers).
 */
public class ExecutorHolder {
    private static final ExecutorHolder INSTANCE = new ExecutorHolder();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorHolder getInstance() {
        return INSTANCE;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Future<?> submit(Runnable task) {
        // An exception thrown by the task is held in the returned Future rather than thrown on the
        // pool thread; the Future can also cancel or await the task.
        return executor.submit(task);
    }

    public <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }
}
