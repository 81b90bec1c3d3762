package app.booster.core;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * An overlay of a host ViewGroup: a view group added on top of the host's children that holds views
 * drawn above them and never takes touches.
 */
public abstract class ViewGroupOverlayBase {
    protected final OverlayGroup overlayGroup;

    public ViewGroupOverlayBase(Context context, ViewGroup host, View requestingView) {
        overlayGroup = new OverlayGroup(context, host, requestingView, this);
    }

    /** The overlay of {@code host}, created on first use. */
    static ViewGroupOverlayBase obtain(ViewGroup host) {
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            if (child instanceof OverlayGroup) {
                return ((OverlayGroup) child).overlay;
            }
        }
        return new ViewGroupOverlayWrapper(host.getContext(), host, host);
    }

    /** The view group that holds the overlay's views inside the host. */
    public static class OverlayGroup extends ViewGroup {
        private final ViewGroup hostView;
        private final View requestingView;
        private final ViewGroupOverlayBase overlay;

        OverlayGroup(Context context, ViewGroup hostView, View requestingView, ViewGroupOverlayBase overlay) {
            super(context);
            this.hostView = hostView;
            this.requestingView = requestingView;
            this.overlay = overlay;
            setRight(hostView.getWidth());
            setBottom(hostView.getHeight());
            hostView.addView(this);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            return false;
        }

        /** Moves {@code child} from its parent into the overlay, keeping where it is drawn on screen. */
        public void addOverlayView(View child) {
            if (child.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) child.getParent();
                if (parent != hostView && parent != this) {
                    int[] parentLocation = new int[2];
                    int[] hostLocation = new int[2];
                    parent.getLocationOnScreen(parentLocation);
                    hostView.getLocationOnScreen(hostLocation);
                    child.offsetLeftAndRight(parentLocation[0] - hostLocation[0]);
                    child.offsetTopAndBottom(parentLocation[1] - hostLocation[1]);
                }
                parent.removeView(child);
            }
            addView(child);
        }

        /** Takes {@code child} out of the overlay; an empty overlay leaves the host. */
        public void removeOverlayView(View child) {
            removeView(child);
            if (getChildCount() == 0) {
                hostView.removeView(this);
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int[] contentViewLocation = new int[2];
            int[] hostViewLocation = new int[2];
            hostView.getLocationOnScreen(contentViewLocation);
            requestingView.getLocationOnScreen(hostViewLocation);
            canvas.translate(hostViewLocation[0] - contentViewLocation[0], hostViewLocation[1] - contentViewLocation[1]);
            super.dispatchDraw(canvas);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Overlay views keep the bounds they were given.
        }
    }
}
