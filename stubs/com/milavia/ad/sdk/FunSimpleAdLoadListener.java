// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

/**
 * Load listener for a preload whose result nobody waits for: the loaded ad just stays in the SDK's cache.
 */
public class FunSimpleAdLoadListener implements FunAdLoadListener {
    @Override
    public void onAdLoaded(String sid) {
    }

    @Override
    public void onError(String sid) {
    }
}
