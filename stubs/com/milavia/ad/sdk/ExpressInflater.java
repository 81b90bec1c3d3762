// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

/**
 * Puts the SDK's ready-made (express) view of a native ad, FunNativeAd2.getExpressView(), into the app's container.
 */
public interface ExpressInflater extends FunNativeAdInflater {
    void inflate();
}
