/*
 * Posts every toast to a handler on the main looper, so callers on any thread can show one. show
 * uses the short duration and showMessage the long one, and both use the application context.
 */
package app.booster.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.app.booster.app.BoostApplication;

/**
 * Short toasts from any thread.
 */
public final class ToastHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastHelper() {
    }

    public static void show(String message) {
        MAIN.post(() -> Toast.makeText(BoostApplication.getInstance(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showMessage(String message) {
        MAIN.post(() -> Toast.makeText(BoostApplication.getInstance(), message, Toast.LENGTH_LONG).show());
    }
}
