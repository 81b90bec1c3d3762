package app.booster.core;

/**
 * Event logging of the WeChat clean module, handed to the app's event tracker.
 */
public final class StatsLogger {

    private StatsLogger() {
    }

    public static void logEvent(String name) {
        EventTracker.getInstance().logEvent(name);
    }

    public static void logClickEvent(String name, String item) {
        EventTracker.getInstance().logEvent(name, item, null, null);
    }

    public static void logPageEvent(String name, String from) {
        EventTracker.getInstance().logEvent(name, null, null, from);
    }
}
