package com.app.booster.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.booster.core.AdLoader;
import app.booster.core.EmptyCpuData;

/**
 * The ad slot of a screen: holds the ad that AdLoader renders into it and, once started, asks for a new
 * ad at a fixed interval while it is on screen. In a feed it also carries its feed position and item.
 */
public class AutoRefreshAdView extends FrameLayout {
    private static final long REFRESH_INTERVAL_MS = 30_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refreshTask = this::refresh;

    public int position;
    private int minPosition;
    private int maxPosition = Integer.MAX_VALUE;
    private String adSid;
    private String adPosition;
    private String shownType;
    private int refreshCount;
    private boolean refreshing;
    private EmptyCpuData cpuData;

    public AutoRefreshAdView(Context context) {
        super(context);
    }

    public AutoRefreshAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRefreshAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdInfo(String adSid, String adPosition) {
        this.adSid = adSid;
        this.adPosition = adPosition;
    }

    public ViewGroup getContainer() {
        return this;
    }

    public void onAdShown(String type) {
        shownType = type;
        refreshCount++;
    }

    /** "shown:type" once an ad has shown here, else "empty". */
    public String getShowState() {
        return shownType == null ? "empty" : "shown:" + shownType;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public int getMinPosition() {
        return minPosition;
    }

    public int getMaxPosition() {
        return maxPosition;
    }

    public void setCpuData(EmptyCpuData data) {
        cpuData = data;
        position = data.position;
    }

    /** Shows the feed item that this slot carries, if it is switched on. */
    public void refreshCpuData() {
        setVisibility(cpuData != null && cpuData.enabled ? VISIBLE : GONE);
    }

    public void startRefresh() {
        refreshing = true;
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS);
    }

    public void restartRefresh() {
        if (refreshing) {
            startRefresh();
        }
    }

    public void pause() {
        refreshing = false;
        handler.removeCallbacks(refreshTask);
    }

    private void refresh() {
        if (!refreshing) {
            return;
        }
        if (isShown() && adSid != null && !adSid.isEmpty()) {
            AdLoader.getInstance().requestAd(getContext(), this, adSid, adPosition);
        }
        handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(refreshTask);
    }
}
