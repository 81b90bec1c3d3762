/*
 * Requests a pre-movie video ad as soon as it is constructed and later shows it in a container. A
 * show() before the load finishes only stores the container; the ad appears there when the load
 * completes if auto play is on, or else on the next show(). SDK load and show events are passed to
 * the Listener2 callback, with errors sent as code 0. After destroy(), load results are ignored.
 */
package app.booster.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.FunAdLoadListener;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.ad.sdk.FunAdSlot;

/**
 * The video ad played before a movie: loads its placement when made, shows it in the container given (at once, or
 * as soon as it is loaded when auto play is on) with the watermark over it, and tells the listener each step.
 */
public class PreMovieAdImpl {
    private final Context context;
    private final String placementId;
    private final String watermark;
    private final PreMovieAdLoader.Listener2 callback;
    /**
     * Container passed to show() before the ad was loaded. A later show() replaces it.
     */
    private ViewGroup pendingContainer;
    /**
     * Set true by a successful load and reset by showNow(), so a second show() with no new load
     * only stores the container.
     */
    private boolean loaded;
    /**
     * Once set, load callbacks are ignored, so a slow SDK response cannot show an ad or notify the
     * listener after teardown.
     */
    private boolean destroyed;
    private boolean soundEnabled;
    private boolean autoPlay;

    public PreMovieAdImpl(Context context, String placementId, String watermark, PreMovieAdLoader.Listener2 callback) {
        this.context = context;
        this.placementId = placementId;
        this.watermark = watermark;
        this.callback = callback;
        // The ad is requested from the constructor, so loading starts before the caller can call
        // setAutoPlay or show.
        load();
    }

    private void load() {
        FunAdSlot slot = new FunAdSlot.Builder().setSid(placementId).build();
        FunAdSdk.getAdFactory().loadAd(context, slot, new FunAdLoadListener() {
            @Override
            public void onAdLoaded(String sid) {
                if (destroyed) {
                    return;
                }
                loaded = true;
                callback.onAdLoaded(new AdResult(sid));
                // Auto play only takes effect if it was turned on before the load finished and a
                // container is waiting; otherwise the stored container stays until show() is
                // called again.
                if (autoPlay && pendingContainer != null) {
                    showNow(pendingContainer);
                }
            }

            @Override
            public void onError(String sid) {
                if (!destroyed) {
                    callback.onADError(0);
                }
            }
        });
    }

    public void show(ViewGroup container) {
        if (destroyed) {
            return;
        }
        if (loaded) {
            showNow(container);
        } else {
            pendingContainer = container;
        }
    }

    private void showNow(ViewGroup container) {
        // Clearing both flags here means this loaded ad is shown at most once.
        pendingContainer = null;
        loaded = false;
        Context host = container.getContext();
        // The SDK needs an Activity to show the ad, so a container whose context is not an
        // Activity is reported as an error.
        if (!(host instanceof Activity)) {
            callback.onADError(0);
            return;
        }
        // The sound setting goes into the SDK's shared config just before showing, so
        // setSoundEnabled must be called before show() to affect this ad.
        FunAdSdk.getFunAdConfig().isVideoSoundEnable = soundEnabled;
        FunAdSdk.getAdFactory().showAd((Activity) host, container, placementId, new FunAdInteractionListener() {
            @Override
            public void onAdShow(String sid, String channel, String detail) {
                callback.onAdExposed();
            }

            @Override
            public void onAdClicked(String sid, String channel, String detail) {
                callback.onVideoClicked();
            }

            @Override
            public void onAdClose(String sid) {
                callback.onVideoCompleted();
            }

            @Override
            public void onAdError(String sid) {
                callback.onADError(0);
            }

            // A rewarded-video event is reported as completion, the same as a close.
            @Override
            public void onRewardedVideo(String sid, String channel, String detail) {
                callback.onVideoCompleted();
            }
        });
        // The watermark view is added after the ad, so it is the last child and draws on top. Its
        // top-end gravity applies when the container is a FrameLayout.
        if (!TextUtils.isEmpty(watermark)) {
            TextView mark = new TextView(host);
            mark.setText(watermark);
            container.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    public void destroy() {
        destroyed = true;
        pendingContainer = null;
        // Releases the placement's ad in the SDK and drops the stored container.
        FunAdSdk.getAdFactory().destroyAd(placementId);
    }

    public void setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
