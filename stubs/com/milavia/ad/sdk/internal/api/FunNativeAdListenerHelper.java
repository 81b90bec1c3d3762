// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk.internal.api;

import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.internal.api.config.Ssp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Passes the channel's events of a native ad (of type A, with channel listener L) on to the app's listener of
 * that ad's show, reporting the first impression and the first click once each.
 */
public class FunNativeAdListenerHelper<A, L> {
    private final ReporterPidLoader<A> loader;
    private final Map<A, L> channelListeners = new HashMap<>();
    private final Set<A> shown = new HashSet<>();
    private final Set<A> clicked = new HashSet<>();

    public FunNativeAdListenerHelper(ReporterPidLoader<A> loader) {
        this.loader = loader;
    }

    public void startShow(A ad, String requestId, Ssp.Pid pid, L channelListener, FunAdInteractionListener listener) {
        if (channelListener != null) {
            channelListeners.put(ad, channelListener);
        }
        loader.startShow(ad, requestId, listener);
    }

    public void onAdShow(A ad) {
        loader.onAdShow(ad, !shown.add(ad));
    }

    public void onAdClick(A ad) {
        loader.onAdClicked(ad, !clicked.add(ad));
    }

    public void onAdClose(A ad) {
        loader.onAdClose(ad);
    }

    public void destroy(A ad) {
        channelListeners.remove(ad);
        shown.remove(ad);
        clicked.remove(ad);
        loader.endShow(ad);
    }
}
