// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milavia.ad.sdk.internal.api.ChannelModules;
import com.milavia.ad.sdk.internal.api.ReporterPidLoader;
import com.milavia.ad.sdk.internal.api.config.Ssp;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads, caches, shows and destroys ads by placement id. The stand-in fills each request with plain items
 * (an express view with a placeholder title and description, nothing on screen for full-screen ads, a native item
 * with placeholder texts and a blank image),
 * answering on the main thread as the real SDK does; with FunAdSdk.noFill set it answers "no fill" instead. A slot
 * that FunAdSdk.slotChannels gives a channel placement goes to the channel adapter registered for it (ChannelModules),
 * which loads and shows that channel's ad.
 */
public class FunAdFactory {
    public static final String CHANNEL = "standin";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Deque<FunAdSlot>> loaded = new HashMap<>();
    private final Map<Ssp.Pid, ReporterPidLoader<?>> channels = new HashMap<>();

    FunAdFactory() {
    }

    public void loadAd(Context context, FunAdSlot slot, FunAdLoadListener listener) {
        final String sid = slot.getSid();
        ReporterPidLoader<?> channel = channelOf(sid);
        if (channel != null) {
            channel.load(context, slot, listener);
            return;
        }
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
        ReporterPidLoader<?> channel = channelOf(sid);
        if (channel != null) {
            return channel.isReady();
        }
        synchronized (loaded) {
            Deque<FunAdSlot> ads = loaded.get(sid);
            return ads != null && !ads.isEmpty();
        }
    }

    /**
     * Shows a loaded ad: into the container as an express view, or, without a container, as a full-screen ad that
     * the user closes right away. An ad in a container reports a tap as a click and has a close button.
     */
    public void showAd(Activity activity, ViewGroup container, String sid, FunAdInteractionListener listener) {
        ReporterPidLoader<?> channel = channelOf(sid);
        if (channel != null) {
            if (!channel.show(activity, container, sid, listener)) {
                mainHandler.post(() -> listener.onAdError(sid));
            }
            return;
        }
        FunAdSlot slot = take(sid);
        if (slot == null) {
            mainHandler.post(() -> listener.onAdError(sid));
            return;
        }
        if (container != null) {
            container.removeAllViews();
            FrameLayout ad = (FrameLayout) createExpressView(activity, slot);
            ad.setOnClickListener(v -> listener.onAdClicked(sid, CHANNEL, sid));
            TextView close = new TextView(activity);
            close.setText("\u00d7");
            close.setOnClickListener(v -> {
                container.removeView(ad);
                listener.onAdClose(sid);
            });
            ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            TextView text = new TextView(activity);
            text.setText("Ad title\nAd description");
            ad.addView(text);
            container.addView(ad);
            mainHandler.post(() -> listener.onAdShow(sid, CHANNEL, sid));
        } else {
            mainHandler.post(() -> {
                listener.onAdShow(sid, CHANNEL, sid);
                listener.onAdClose(sid);
            });
        }
    }

    public FunNativeAd2 getNativeAd2(Context context, String sid) {
        ReporterPidLoader<?> channel = channelOf(sid);
        if (channel != null) {
            return channel.getNativeAd2(context, sid);
        }
        FunAdSlot slot = take(sid);
        if (slot == null) {
            return null;
        }
        return new StandInNativeAd(context, sid, createExpressView(context, slot));
    }

    public void destroyAd(String sid) {
        ReporterPidLoader<?> channel = channelOf(sid);
        if (channel != null) {
            channel.destroy();
        }
        synchronized (loaded) {
            loaded.remove(sid);
        }
    }

    /** The adapter of the channel placement that serves the slot, made once per placement; null for none. */
    private ReporterPidLoader<?> channelOf(String sid) {
        Ssp.Pid pid = sid == null ? null : FunAdSdk.slotChannels.get(sid);
        if (pid == null) {
            return null;
        }
        synchronized (channels) {
            ReporterPidLoader<?> channel = channels.get(pid);
            if (channel == null) {
                channel = ChannelModules.create(pid);
                if (channel != null) {
                    channels.put(pid, channel);
                }
            }
            return channel;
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
