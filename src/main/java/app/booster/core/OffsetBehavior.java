package app.booster.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * A CoordinatorLayout behavior that moves its view up or down by an offset from where it was laid out.
 *
 * @param <V> the type of the view moved
 */
public class OffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private View view;
    private int layoutTop;
    private int offset;

    public OffsetBehavior() {
    }

    public OffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        view = child;
        layoutTop = child.getTop();
        applyOffset();
        return true;
    }

    /** Moves the view to {@code offset} from its laid-out top; returns whether it changed. */
    public boolean setOffset(int offset) {
        if (this.offset == offset) {
            return false;
        }
        this.offset = offset;
        applyOffset();
        return true;
    }

    public int getOffset() {
        return offset;
    }

    private void applyOffset() {
        if (view != null) {
            ViewCompat.offsetTopAndBottom(view, offset - (view.getTop() - layoutTop));
        }
    }
}
