package app.booster.core;

/**
 * Reports the app's lifecycle milestones (such as its first session) to the event tracker.
 */
public final class AppLifecycle {
    private static final AppLifecycle INSTANCE = new AppLifecycle();

    private AppLifecycle() {
    }

    /** The app's lifecycle reporter. */
    public static AppLifecycle getInstance() {
        return INSTANCE;
    }

    /** Reports the named milestone. */
    public void reportMilestone(String milestone) {
        EventTracker.getInstance().track(milestone);
    }
}
