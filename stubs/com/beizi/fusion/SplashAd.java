// Stand-in for the BeiZi fusion ad SDK (com.beizi.fusion), which no public registry serves: called members only.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * A splash ad. The stand-in loads a plain item; shown, it puts a blank view into the container and reports shown
 * and then closed, as if its countdown ran out at once.
 */
public class SplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final AdListener listener;
    private boolean loaded;
    private boolean cancelled;

    public SplashAd(Context context, View skipView, String adId, AdListener listener, long timeout) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        handler.post(() -> {
            if (cancelled) {
                return;
            }
            if (BeiZis.noFill) {
                listener.onAdFailedToLoad(BeiZis.ERROR_NO_AD);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || cancelled) {
            return;
        }
        loaded = false;
        container.removeAllViews();
        container.addView(new View(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> {
            if (cancelled) {
                return;
            }
            listener.onAdShown();
            listener.onAdTick(0);
            listener.onAdClosed();
        });
    }

    public void cancel(Context context) {
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
    }
}
