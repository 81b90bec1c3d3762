package com.app.booster.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.booster.core.AdConfigManager;

/**
 * The slot of a self-rendered ad: once started it asks its listener for an ad (the cached one if there is one),
 * and then, while it is on screen and its rule allows auto refresh, for a fresh ad at a fixed interval.
 */
public class AutoRefreshRenderAdView extends FrameLayout {
    private static final long REFRESH_INTERVAL_MS = 30_000L;

    /** Asked for an ad; force means a fresh one, not the cached one. */
    public interface OnRefreshListener {
        void onRefresh(boolean force);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refreshTask = () -> refresh(true);
    private OnRefreshListener onRefreshListener;
    private Activity activity;
    private boolean autoRefresh;

    public AutoRefreshRenderAdView(Context context) {
        super(context);
    }

    public AutoRefreshRenderAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void start(Activity activity, AdConfigManager.RiskSettings settings) {
        this.activity = activity;
        this.autoRefresh = settings == null || settings.autoRefresh;
        handler.removeCallbacks(refreshTask);
        refresh(false);
    }

    private void refresh(boolean force) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (onRefreshListener != null && (!force || isShown())) {
            onRefreshListener.onRefresh(force);
        }
        if (autoRefresh) {
            handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRefresh && activity != null) {
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(refreshTask);
    }
}
