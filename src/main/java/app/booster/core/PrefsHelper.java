package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Default shared preferences of the database installer and the event reporter's counters.
 */
public final class PrefsHelper {
    /** The reporter's preferences, opened by the reporter on first use. */
    public static SharedPreferences prefs;

    private static final String FILE = "prefs_helper";

    private PrefsHelper() {
    }

    public static int getInt(Context context, String key, int fallback) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(key, fallback);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
