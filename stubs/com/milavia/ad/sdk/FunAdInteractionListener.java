// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

/**
 * Events of an ad on screen, reported by the SDK to the app.
 */
public interface FunAdInteractionListener {
    void onAdShow(String sid, String channel, String detail);

    void onAdClicked(String sid, String channel, String detail);

    void onAdClose(String sid);

    void onAdError(String sid);

    void onRewardedVideo(String sid, String channel, String detail);
}
