/*
 * Static pass-throughs that set a view's horizontal or vertical translation by calling the
 * matching View setter.
 */
package app.booster.core;

import android.view.View;

/**
 * Sets view transform properties for the reveal helpers.
 */
public final class ViewPropertyHelper {
    private ViewPropertyHelper() {
    }

    public static void setTranslationX(View view, float translationX) {
        view.setTranslationX(translationX);
    }

    public static void setTranslationY(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
