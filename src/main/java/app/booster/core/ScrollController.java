package app.booster.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/** Holds the behaviour of a screen's collapsing app bar, whose scrolling by the content can be switched off. */
public class ScrollController {
    private final Behavior behavior = new Behavior();

    public Behavior getBehavior() {
        return behavior;
    }

    /** An app bar behaviour that ignores nested scrolls while scrolling is switched off. */
    public static class Behavior extends AppBarLayout.Behavior {
        private boolean scrollEnabled = true;

        public void setScrollEnabled(boolean scrollEnabled) {
            this.scrollEnabled = scrollEnabled;
        }

        @Override
        public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                           @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
            return scrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
        }
    }
}
