package app.booster.core;

import android.content.Intent;

/**
 * Checks on broadcast intents before a receiver acts on them.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** An intent that carries an action. */
    public static boolean isValid(Intent intent) {
        return intent != null && intent.getAction() != null;
    }

    public static boolean isValidIntent(Intent intent) {
        return isValid(intent);
    }
}
