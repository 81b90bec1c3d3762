/*
 * A country saved with saveCountry wins; without one, the default locale's three-letter code is
 * used, for example "USA" for Locale.US.
 */
package app.booster.core;

import android.content.Context;
import java.util.Locale;

/**
 * The country the user picked for the app's language, as a three-letter code; the device's by default.
 */
public final class RegionStore {
    private static final String PREFS = "region_store";
    private static final String KEY_COUNTRY = "country";

    private RegionStore() {
    }

    public static String getCountry3(Context context) {
        String saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_COUNTRY, null);
        if (saved != null) {
            return saved;
        }
        try {
            // Throws MissingResourceException when the locale has no three-letter country code; an
            // empty string is returned in that case.
            return Locale.getDefault().getISO3Country();
        } catch (java.util.MissingResourceException e) {
            return "";
        }
    }

    public static void saveCountry(Context context, String country) {
        // apply writes to disk later, but the next read in this process already sees the new
        // value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_COUNTRY, country).apply();
    }
}
