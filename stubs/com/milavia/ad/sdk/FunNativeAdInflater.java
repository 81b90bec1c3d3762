// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

/**
 * How a native ad is put on screen: an ExpressInflater places the SDK's ready view, a CustomInflater builds the
 * app's own layout from the ad's info.
 */
public interface FunNativeAdInflater {
}
