package app.booster.core;

import android.os.Handler;
import android.os.Looper;

import com.app.booster.ui.hot.NewsListFragment;

/**
 * An ad slot of the news feed. Once it has an ad it keeps it for REFRESH_INTERVAL_MS; then, if the slot is on
 * screen, it gives the ad up and asks the list to redraw, so that the slot takes a fresh ad.
 */
public class PeriodicAdRefresher extends EmptyNativeAd {
    private static final long REFRESH_INTERVAL_MS = 30 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdWrapper ad;
    private long lastRefreshTime = System.currentTimeMillis();

    public NativeAdWrapper getAd() {
        return ad;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    /** Puts the ad in the slot at the position and starts its refresh timer; onExpired redraws the list. */
    public void start(int position, NativeAdWrapper ad, Runnable onExpired, NewsListFragment fragment) {
        this.position = position;
        this.ad = ad;
        lastRefreshTime = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragment.getView() == null) {
                    return;
                }
                if (!fragment.resumed || !fragment.isPositionVisible(PeriodicAdRefresher.this.position)) {
                    handler.postDelayed(this, REFRESH_INTERVAL_MS);
                    return;
                }
                PeriodicAdRefresher.this.ad = null;
                lastRefreshTime = System.currentTimeMillis();
                onExpired.run();
            }
        }, REFRESH_INTERVAL_MS);
    }
}
