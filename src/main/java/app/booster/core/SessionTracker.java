package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the time of the app's first session (0 until there was one).
 */
public final class SessionTracker {
    private static final String PREFS_NAME = "session_tracker";
    private static final String KEY_FIRST_SESSION_TIME = "first_session_time";
    private static SessionTracker instance;

    private final SharedPreferences prefs;

    private SessionTracker(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The tracker of the app. */
    public static synchronized SessionTracker getInstance(Context context) {
        if (instance == null) {
            instance = new SessionTracker(context);
        }
        return instance;
    }

    /** The time of the first session, 0 when there was none yet. */
    public long getFirstSessionTime() {
        return prefs.getLong(KEY_FIRST_SESSION_TIME, 0L);
    }

    /** Sets the time of the first session. */
    public void setFirstSessionTime(long time) {
        prefs.edit().putLong(KEY_FIRST_SESSION_TIME, time).apply();
    }
}
