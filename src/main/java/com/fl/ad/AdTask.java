package com.fl.ad;

import android.app.Activity;

import com.app.booster.ad.AutoRefreshRenderAdView;

import java.lang.ref.WeakReference;

import app.booster.core.AdRenderer;

/**
 * One queued ad request of a SyncFLAdLoader: a preload, or a load that then shows the ad in a slot with the given
 * renderer, as long as the screen is still there.
 */
public class AdTask implements Runnable {
    private final SyncFLAdLoader loader;
    private final WeakReference<Activity> activityRef;
    private final AutoRefreshRenderAdView view;
    private final AdRenderer renderer;

    public AdTask(SyncFLAdLoader loader) {
        this(loader, null, null, null);
    }

    public AdTask(SyncFLAdLoader loader, Activity activity, AutoRefreshRenderAdView view, AdRenderer renderer) {
        this.loader = loader;
        this.activityRef = new WeakReference<>(activity);
        this.view = view;
        this.renderer = renderer;
    }

    public SyncFLAdLoader getLoader() {
        return loader;
    }

    @Override
    public void run() {
        if (view == null) {
            loader.load();
            return;
        }
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            loader.loadExpress(activity, view, renderer);
        }
    }
}
