package app.booster.core;

/** Runs a TaskCallback's work on a background thread and its completion on the main thread. */
public class Dispatcher2 {

    public void execute(final TaskCallback callback) {
        ThreadManager.executeBackground(() -> {
            callback.doWork();
            ThreadManager.postMain(callback::onComplete);
        });
    }
}
