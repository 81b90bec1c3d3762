package app.booster.core;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.app.booster.app.BoostApplication;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The wallpaper guide: sets the app's guide picture as the home wallpaper and tells the listeners
 * whether that worked; remembers once it has.
 */
public final class WallpaperHelper {
    public interface Listener2 {
        void onWallpaperResult(boolean applied);
    }

    private static final String PREFS = "wallpaper_helper";
    private static final String KEY_APPLIED = "applied";
    private static final List<Listener2> LISTENERS = new CopyOnWriteArrayList<>();

    private WallpaperHelper() {
    }

    /** True once the guide picture has been set as wallpaper. */
    public static boolean hasPreview() {
        return BoostApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_APPLIED, false);
    }

    /** Starts setting the picture as wallpaper; returns false when the screen is already going away. */
    public static boolean requestWallpaper(Activity activity, int requestCode, Bitmap bitmap) {
        if (activity.isFinishing() || bitmap == null) {
            return false;
        }
        Context context = activity.getApplicationContext();
        ThreadManager.executeBackground(() -> {
            boolean applied;
            try {
                WallpaperManager.getInstance(context).setBitmap(bitmap);
                applied = true;
            } catch (IOException | SecurityException e) {
                applied = false;
            }
            if (applied) {
                context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_APPLIED, true).apply();
            }
            final boolean result = applied;
            ThreadManager.postMain(() -> {
                for (Listener2 listener : LISTENERS) {
                    listener.onWallpaperResult(result);
                }
            });
        });
        return true;
    }

    public static void addListener(Listener2 listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(Listener2 listener) {
        LISTENERS.remove(listener);
    }
}
