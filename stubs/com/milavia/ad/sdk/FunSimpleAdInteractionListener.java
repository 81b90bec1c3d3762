// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

/**
 * Ad listener for callers that only care about some events: every event is ignored unless overridden.
 */
public class FunSimpleAdInteractionListener implements FunAdInteractionListener {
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
