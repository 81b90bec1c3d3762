// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

import android.view.View;

/**
 * Builds the app's own (self-rendered) layout of a native ad from FunNativeAd2.getNativeInfo() and returns it.
 */
public interface CustomInflater extends FunNativeAdInflater {
    View inflate();
}
