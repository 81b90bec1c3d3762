package app.booster.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBar 偏移回调工具
 */
public class AppBarHelper {

    public static void applyAppBarOffset(View root, ScrollController sc, OffsetCallback callback) {
        try {
            if (root instanceof CoordinatorLayout) {
                sc.getBehavior().setScrollEnabled(false);
                ViewGroup group = (ViewGroup) root;
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View child = group.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        AppBarLayout appBar = (AppBarLayout) child;
                        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout layout, int offset) {
                                boolean isFullyVisible = (offset >= 0);
                                boolean isFullyScrolled = (layout.getTotalScrollRange() + offset <= 0);
                                callback.onOffsetChanged(isFullyVisible, isFullyScrolled);
                            }
                        });
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
