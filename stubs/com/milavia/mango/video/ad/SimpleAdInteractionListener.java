// Stand-in for the Mango video SDK (com.milavia.mango.video), which no registry serves: called members only.
package com.milavia.mango.video.ad;

import com.milavia.ad.sdk.FunAdInteractionListener;

/**
 * Ad listener of the video SDK for callers that only care about some events: every event is ignored unless
 * overridden.
 */
public class SimpleAdInteractionListener implements FunAdInteractionListener {
    @Override
    public void onAdShow(String sid, String channel, String detail) {
    }

    @Override
    public void onAdClicked(String sid, String channel, String detail) {
    }

    @Override
    public void onAdClose(String sid) {
    }

    @Override
    public void onAdError(String sid) {
    }

    @Override
    public void onRewardedVideo(String sid, String channel, String detail) {
    }
}
