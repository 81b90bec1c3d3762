package app.booster.core;

import android.content.Context;

import com.app.booster.app.BoostApplication;

/**
 * Gives the report and download modules the application context.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return BoostApplication.getInstance();
    }
}
