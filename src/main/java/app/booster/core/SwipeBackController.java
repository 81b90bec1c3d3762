package app.booster.core;

import android.app.Activity;

import com.billy.android.swipe.R;
import com.billy.android.swipe.SmartSwipeWrapper;

public class SwipeBackController extends SwipeBase {
    public Activity activity;
    public SwipeGuard swipeGuard;

    public SwipeBackController(Activity activity) {
        this.activity = activity;
        this.swipeGuard = new SwipeGuard(activity);
    }

    @Override
    public void onAttachToWrapper(SmartSwipeWrapper wrapper, SwipeParams params) {
        super.onAttachToWrapper(wrapper, params);
        SwipeGuard.attach(activity);
    }

    @Override
    public void onDetachFromWrapper() {
        super.onDetachFromWrapper();
        swipeGuard.release();
    }

    @Override
    public void onClosed() {
        super.onClosed();
        swipeGuard.release();
    }

    @Override
    public int clampDistanceHorizontal(int fromEdge, int toEdge) {
        int enable = 0;
        if (swipeGuard.isSwipeAllowed()) {
            enable = super.clampDistanceHorizontal(fromEdge, toEdge);
        }
        return enable;
    }

    @Override
    public int clampDistanceVertical(int fromEdge, int toEdge) {
        int enable = 0;
        if (swipeGuard.isSwipeAllowed()) {
            enable = super.clampDistanceVertical(fromEdge, toEdge);
        }
        return enable;
    }

    @Override
    public void onSwipeAccepted(int curState, boolean isFinish, float progress, float max) {
        if(!swipeGuard.isSwipeAllowed()){
            swipeGuard.acquire();
        }
        super.onSwipeAccepted(curState, isFinish, progress, max);
    }

    @Override
    public void onDisplayDistanceChanged(int curState, int edge, int ratio, int duration) {
        if (swipeGuard.isSwipeAllowed()) {
            super.onDisplayDistanceChanged(curState, edge, ratio, duration);
        }
    }

    @Override
    public void onOpened() {
        super.onOpened();
        if ((listeners == null || listeners.isEmpty())) {
            if (activity != null) {
                activity.finish();
                activity.overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
            }
        }
    }
}
