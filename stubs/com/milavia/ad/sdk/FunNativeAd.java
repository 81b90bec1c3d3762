// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A self-rendered native ad of the SDK's older interface: its texts, images or video, and show() which binds it
 * to the app's layout.
 */
public interface FunNativeAd {
    /** What tapping the ad does. */
    enum InteractionType {
        TYPE_UNKNOWN,
        TYPE_BROWSE,
        TYPE_DOWNLOAD,
        TYPE_DIAL
    }

    String getDescription();

    String getIconUrl();

    InteractionType getInteractionType();

    /** The ad's video view, or null for an image ad. */
    View getVideoView();

    List<String> getImageUrls();

    ChannelNativeAds getChannelNativeAds();

    void show(Activity activity, ViewGroup adLayout, List<View> creativeViews, List<View> clickViews,
              FunAdInteractionListener listener);
}
