// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads, caches, shows and destroys ads by placement id. The stand-in fills each request with plain items
 * (an empty view for express and full-screen ads, a native item with placeholder texts and a blank image),
 * answering on the main thread as the real SDK does; with FunAdSdk.noFill set it answers "no fill" instead.
 */
public class FunAdFactory {
    public static final String CHANNEL = "standin";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Deque<FunAdSlot>> loaded = new HashMap<>();

    FunAdFactory() {
    }

    public void loadAd(Context context, FunAdSlot slot, FunAdLoadListener listener) {
        final String sid = slot.getSid();
        mainHandler.post(() -> {
            if (FunAdSdk.noFill) {
                listener.onError(sid);
                return;
            }
            synchronized (loaded) {
                Deque<FunAdSlot> ads = loaded.get(sid);
                if (ads == null) {
                    ads = new ArrayDeque<>();
                    loaded.put(sid, ads);
                }
                for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                    ads.add(slot);
                }
            }
            listener.onAdLoaded(sid);
        });
    }

    public boolean isAdReady(String sid) {
        synchronized (loaded) {
            Deque<FunAdSlot> ads = loaded.get(sid);
            return ads != null && !ads.isEmpty();
        }
    }

    /**
     * Shows a loaded ad: into the container as an express view, or, without a container, as a full-screen ad that
     * the user closes right away.
     */
    public void showAd(Activity activity, ViewGroup container, String sid, FunAdInteractionListener listener) {
        FunAdSlot slot = take(sid);
        if (slot == null) {
            mainHandler.post(() -> listener.onAdError(sid));
            return;
        }
        if (container != null) {
            container.removeAllViews();
            container.addView(createExpressView(activity, slot));
            mainHandler.post(() -> listener.onAdShow(sid, CHANNEL, sid));
        } else {
            mainHandler.post(() -> {
                listener.onAdShow(sid, CHANNEL, sid);
                listener.onAdClose(sid);
            });
        }
    }

    public FunNativeAd2 getNativeAd2(Context context, String sid) {
        FunAdSlot slot = take(sid);
        if (slot == null) {
            return null;
        }
        return new StandInNativeAd(context, sid, createExpressView(context, slot));
    }

    public void destroyAd(String sid) {
        synchronized (loaded) {
            loaded.remove(sid);
        }
    }

    private FunAdSlot take(String sid) {
        synchronized (loaded) {
            Deque<FunAdSlot> ads = loaded.get(sid);
            return ads == null ? null : ads.poll();
        }
    }

    private static View createExpressView(Context context, FunAdSlot slot) {
        FrameLayout view = new FrameLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        int height = slot.getExpressHeight() > 0 ? slot.getExpressHeight() : (int) (120 * density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
