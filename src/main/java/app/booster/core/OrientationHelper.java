package app.booster.core;

import android.content.Context;

/**
 * The screen's current orientation (Configuration.ORIENTATION_PORTRAIT or _LANDSCAPE).
 */
public final class OrientationHelper {
    private OrientationHelper() {
    }

    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
