// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

import android.app.Activity;
import android.view.View;

/**
 * A loaded native ad: either the SDK's ready view (EXPRESS), data for the app's own layout (NATIVE), or both.
 */
public interface FunNativeAd2 {
    enum NativeType {
        EXPRESS,
        NATIVE,
        BOTH
    }

    /** The ad's texts and images for a self-rendered layout, or null for an express-only ad. */
    FunNativeInfo getNativeInfo();

    NativeType getNativeType();

    /** The SDK's ready view of the ad, which an ExpressInflater puts into its container. */
    View getExpressView();

    void show(Activity activity, FunNativeAdInflater inflater, String sid, FunAdInteractionListener listener);
}
