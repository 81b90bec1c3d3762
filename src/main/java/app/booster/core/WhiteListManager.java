/*
 * Keeps the whitelisted package names in memory and in shared preferences: they are loaded once
 * when the single instance is built, then written back in full after each add or remove that
 * changed the set. Reads and changes go through synchronized methods.
 */
package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The apps the user keeps out of boosting and cleaning, saved in preferences. */
public class WhiteListManager {
    private static final String PREFS = "boost_white_list";
    private static final String KEY_PACKAGES = "packages";
    private static volatile WhiteListManager instance;
    private final SharedPreferences prefs;
    private final Set<String> packages;

    private WhiteListManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The set from getStringSet is copied because it must not be changed in place.
        packages = new HashSet<>(prefs.getStringSet(KEY_PACKAGES, new HashSet<String>()));
    }

    public static WhiteListManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WhiteListManager.class) {
                if (instance == null) {
                    instance = new WhiteListManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized boolean isWhiteListed(String packageName) {
        return packageName != null && packages.contains(packageName);
    }

    public synchronized void add(String packageName) {
        // Adding a name already present returns false and skips the write.
        if (packages.add(packageName)) {
            save();
        }
    }

    public synchronized void remove(String packageName) {
        if (packages.remove(packageName)) {
            save();
        }
    }

    private void save() {
        // A fresh copy is stored, and apply writes it in the background.
        prefs.edit().putStringSet(KEY_PACKAGES, new HashSet<>(packages)).apply();
    }
}
