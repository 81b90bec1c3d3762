package app.booster.core;

/** Work a Dispatcher2 runs: doWork() off the main thread, then onComplete() on it. */
public interface TaskCallback {

    void doWork();

    void onComplete();
}
