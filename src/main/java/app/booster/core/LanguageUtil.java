package app.booster.core;

import android.content.Context;

/**
 * The language level of the junk-rule descriptions: the primary language of the rule database, or the
 * secondary (English) texts for every other language.
 */
public final class LanguageUtil {
    public static final int LANGUAGE_SECONDARY = 2;

    private LanguageUtil() {
    }

    public static int getLanguageId(Context context) {
        return getLanguageIdOf(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** BoostDatabaseHelper.LEVEL_PRIMARY for Chinese, the secondary level for any other language. */
    public static int getLanguageIdOf(String language) {
        return language != null && language.toLowerCase().startsWith("zh") ? BoostDatabaseHelper.LEVEL_PRIMARY
                : LANGUAGE_SECONDARY;
    }
}
