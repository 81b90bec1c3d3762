// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

import android.view.View;

import java.util.List;

/**
 * The texts, images or video of a native ad, for the app's own (self-rendered) layout.
 */
public interface FunNativeInfo {
    String getTitle();

    String getDescription();

    String getIconUrl();

    List<String> getImageUrls();

    /** The ad's video view, or null for an image ad. */
    View getVideoView();

    /** What tapping the ad does. */
    FunNativeAd.InteractionType getInteractionType();

    /** The channel's own ad objects behind this ad. */
    ChannelNativeAds getChannelNativeAds();
}
