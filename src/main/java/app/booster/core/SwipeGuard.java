package app.booster.core;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Method;

/**
 * Makes an activity translucent while it is swiped back, so the activity below shows through,
 * and opaque again afterwards.
 */
public class SwipeGuard {
    private final Activity activity;
    private boolean translucent;

    public SwipeGuard(Activity activity) {
        this.activity = activity;
    }

    /** Moves the window background onto the content view and clears the window's own, once per activity. */
    public static void attach(Activity activity) {
        if (activity == null) {
            return;
        }
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null && contentView.getBackground() == null) {
            TypedArray array = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            Drawable background = array.getDrawable(0);
            array.recycle();
            if (background != null) {
                contentView.setBackground(background);
            }
        }
        Window window = activity.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setBackground(null);
    }

    /** Makes the activity translucent, so a swipe may move it. */
    public void acquire() {
        translucent = setTranslucent(true);
    }

    /** Makes the activity opaque again. */
    public void release() {
        if (translucent) {
            setTranslucent(false);
            translucent = false;
        }
    }

    /** Whether the activity is translucent now, so swiping it shows the activity below. */
    public boolean isSwipeAllowed() {
        return translucent;
    }

    private boolean setTranslucent(boolean value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return activity.setTranslucent(value) && value;
        }
        try {
            if (value) {
                Class<?> listenerClass = null;
                for (Class<?> inner : Activity.class.getDeclaredClasses()) {
                    if (inner.getSimpleName().contains("TranslucentConversionListener")) {
                        listenerClass = inner;
                    }
                }
                Method convert = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass,
                        android.app.ActivityOptions.class);
                convert.setAccessible(true);
                convert.invoke(activity, null, null);
                return true;
            }
            Method convert = Activity.class.getDeclaredMethod("convertFromTranslucent");
            convert.setAccessible(true);
            convert.invoke(activity);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Logger.log("SwipeGuard", "translucent switch failed: " + e);
        }
        return false;
    }
}
