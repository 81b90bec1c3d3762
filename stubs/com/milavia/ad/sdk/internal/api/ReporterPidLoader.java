// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk.internal.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.FunAdLoadListener;
import com.milavia.ad.sdk.FunAdSlot;
import com.milavia.ad.sdk.FunAdType;
import com.milavia.ad.sdk.FunNativeAd2;
import com.milavia.ad.sdk.internal.api.config.Ssp;
import com.milavia.ad.sdk.internal.api.ripper.AdRipper;
import com.milavia.ad.sdk.internal.api.ripper.RippedAd;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of a channel adapter for one placement (pid): the adapter loads and shows the channel's ad objects of type A
 * and reports each step through the on* methods, which the SDK passes on to the app's listeners.
 */
public abstract class ReporterPidLoader<A> {
    protected final FunAdType mAdType;
    protected final Ssp.Pid mPid;
    private final boolean mCacheable;
    private final Deque<A> mAds = new ArrayDeque<>();
    private final Map<A, Show> mShows = new HashMap<>();
    private AdRipper mRipper;
    private FunAdSlot mSlot;
    private FunAdLoadListener mLoadListener;

    public ReporterPidLoader(FunAdType adType, Ssp.Pid pid) {
        this(adType, pid, true);
    }

    /** @param cacheable whether a loaded ad may wait for a later show (a splash ad may not) */
    public ReporterPidLoader(FunAdType adType, Ssp.Pid pid, boolean cacheable) {
        this.mAdType = adType;
        this.mPid = pid;
        this.mCacheable = cacheable;
    }

    public AdRipper createAdRipper(Ssp.Pid pid) {
        return null;
    }

    protected abstract void loadInternal(Context context, FunAdSlot adslot);

    protected abstract void destroyInternal(A ad);

    protected abstract boolean showInternal(Activity activity, ViewGroup container, String requestId, A ad);

    public FunNativeAd2 getNativeAdInternal2(Context context, String requestId, A ad) {
        return null;
    }

    public void load(Context context, FunAdSlot slot, FunAdLoadListener listener) {
        if (mRipper == null) {
            mRipper = createAdRipper(mPid);
        }
        mSlot = slot;
        mLoadListener = listener;
        loadInternal(context, slot);
    }

    public boolean isReady() {
        return !mAds.isEmpty();
    }

    public boolean show(Activity activity, ViewGroup container, String sid, FunAdInteractionListener listener) {
        A ad = mAds.poll();
        if (ad == null) {
            return false;
        }
        startShow(ad, sid, listener);
        return showInternal(activity, container, sid, ad);
    }

    public FunNativeAd2 getNativeAd2(Context context, String sid) {
        A ad = mAds.poll();
        return ad == null ? null : getNativeAdInternal2(context, sid, ad);
    }

    public void destroy() {
        for (A ad : mAds) {
            destroyInternal(ad);
        }
        mAds.clear();
        mShows.clear();
    }

    void startShow(A ad, String sid, FunAdInteractionListener listener) {
        if (listener != null) {
            mShows.put(ad, new Show(sid, listener));
        }
    }

    void endShow(A ad) {
        mShows.remove(ad);
    }

    protected void onLoadStart(FunAdSlot adslot) {
        LogPrinter.d("load start: " + mPid.pid + " " + mAdType.adType);
    }

    protected void onError(int code, String message) {
        LogPrinter.d("load error: " + mPid.pid + " " + code + " " + message);
        if (mLoadListener != null) {
            mLoadListener.onError(sidOfSlot());
        }
    }

    protected void onAdLoaded(A ad) {
        if (mCacheable || mAds.isEmpty()) {
            mAds.add(ad);
        }
        if (mRipper != null) {
            RippedAd ripped = mRipper.getRippedAd(ad);
            if (ripped != null) {
                LogPrinter.d("ripped: " + ripped.title + " " + ripped.clickUrl);
            }
        }
        if (mLoadListener != null) {
            mLoadListener.onAdLoaded(sidOfSlot());
        }
    }

    protected void onShowStart(A ad) {
        LogPrinter.d("show start: " + mPid.pid);
    }

    protected void onAdShow(A ad, boolean repeated) {
        Show show = mShows.get(ad);
        if (show != null && !repeated) {
            show.listener.onAdShow(show.sid, mPid.type, mPid.pid);
        }
    }

    protected void onAdClicked(A ad, boolean repeated) {
        Show show = mShows.get(ad);
        if (show != null) {
            show.listener.onAdClicked(show.sid, mPid.type, mPid.pid);
        }
    }

    protected void onRewardedVideo(A ad) {
        Show show = mShows.get(ad);
        if (show != null) {
            show.listener.onRewardedVideo(show.sid, mPid.type, mPid.pid);
        }
    }

    protected void onAdClose(A ad) {
        Show show = mShows.remove(ad);
        if (show != null) {
            show.listener.onAdClose(show.sid);
        }
    }

    protected void onAdError(A ad, int code, String message) {
        LogPrinter.d("show error: " + mPid.pid + " " + code + " " + message);
        Show show = mShows.remove(ad);
        if (show != null) {
            show.listener.onAdError(show.sid);
        }
    }

    protected void onAdError(A ad, String message) {
        onAdError(ad, 0, message);
    }

    private String sidOfSlot() {
        return mSlot == null ? mPid.pid : mSlot.getSid();
    }

    private static final class Show {
        final String sid;
        final FunAdInteractionListener listener;

        Show(String sid, FunAdInteractionListener listener) {
            this.sid = sid;
            this.listener = listener;
        }
    }
}
