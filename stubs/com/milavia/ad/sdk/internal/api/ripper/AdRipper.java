// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk.internal.api.ripper;

/**
 * Reads the creative data (texts, image and click urls) out of a channel's loaded ad object.
 */
public interface AdRipper {
    RippedAd getRippedAd(Object ad);
}
