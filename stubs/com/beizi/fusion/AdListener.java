// Stand-in for the BeiZi fusion ad SDK (com.beizi.fusion), which no public registry serves: called members only.
package com.beizi.fusion;

/**
 * Events of a splash ad.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdTick(long millisUntilFinished);

    void onAdFailedToLoad(int code);

    void onAdClosed();
}
