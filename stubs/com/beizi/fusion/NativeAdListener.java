// Stand-in for the BeiZi fusion ad SDK (com.beizi.fusion), which no public registry serves: called members only.
package com.beizi.fusion;

import android.view.View;

/**
 * Events of a native express ad; onAdLoaded hands over the ad's ready view.
 */
public interface NativeAdListener {
    void onAdFailed(int code);

    void onAdLoaded(View view);

    void onAdClosed(View view);

    void onAdClick();

    void onAdShown();

    void onAdClosed();
}
