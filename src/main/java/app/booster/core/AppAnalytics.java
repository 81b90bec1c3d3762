package app.booster.core;

import android.content.Context;

import com.app.booster.app.BoostApplication;

/**
 * State of the app's own event upload (EventReporter): its settings and whether uploading was started.
 */
public final class AppAnalytics {
    /** Settings of the event upload. */
    public static class Config {
        private final Context context;
        private final boolean logEnabled;

        public Config(Context context, boolean logEnabled) {
            this.context = context;
            this.logEnabled = logEnabled;
        }

        public Context getContext() {
            return context != null ? context : BoostApplication.getInstance();
        }

        public boolean isLogEnabled() {
            return logEnabled;
        }
    }

    public static Config config = new Config(null, AppConfig.LOG_ENABLED);
    public static boolean initialized;

    private AppAnalytics() {
    }

    /** Starts the upload: events logged from now on are sent, and those kept from before. */
    public static void init(Context context, boolean logEnabled) {
        config = new Config(context.getApplicationContext(), logEnabled);
        initialized = true;
        EventReporter.scheduleFlush();
    }
}
