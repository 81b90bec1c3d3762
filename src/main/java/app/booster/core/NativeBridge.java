package app.booster.core;

import android.content.Context;

import com.milavia.ad.sdk.ChannelNativeAds;
import com.milavia.ad.sdk.FunAdInteractionListener;

/**
 * Listener of a self-rendered native ad: keeps the channel's own ad objects of the ad while it is on screen and
 * passes each event on to the loader's listener.
 */
public class NativeBridge implements FunAdInteractionListener {
    private final String source;
    private final FunAdInteractionListener listener;
    private ChannelNativeAds channelNativeAds;

    public NativeBridge(Context context, ChannelNativeAds channelNativeAds, String source,
                        FunAdInteractionListener listener) {
        this.channelNativeAds = channelNativeAds;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onAdShow(String sid, String channel, String detail) {
        Logger.debug(source, sid + channel);
        listener.onAdShow(sid, channel, detail);
    }

    @Override
    public void onAdClicked(String sid, String channel, String detail) {
        listener.onAdClicked(sid, channel, detail);
    }

    @Override
    public void onAdClose(String sid) {
        channelNativeAds = null;
        listener.onAdClose(sid);
    }

    @Override
    public void onAdError(String sid) {
        channelNativeAds = null;
        listener.onAdError(sid);
    }

    @Override
    public void onRewardedVideo(String sid, String channel, String detail) {
        listener.onRewardedVideo(sid, channel, detail);
    }
}
