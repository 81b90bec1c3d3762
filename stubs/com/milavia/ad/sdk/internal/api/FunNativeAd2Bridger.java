// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk.internal.api;

import android.app.Activity;

import com.milavia.ad.sdk.CustomInflater;
import com.milavia.ad.sdk.ExpressInflater;
import com.milavia.ad.sdk.FunAdInteractionListener;

/**
 * A channel adapter's part of a native ad (channel ad A, express view V): makes the express view and shows the ad
 * through the inflater the app gives.
 */
public abstract class FunNativeAd2Bridger<A, V> {
    protected final ReporterPidLoader<A> loader;

    public FunNativeAd2Bridger(ReporterPidLoader<A> loader) {
        this.loader = loader;
    }

    public abstract V createExpressView(A ad);

    public abstract void showCustom(Activity activity, CustomInflater inflater, String requestId, A ad,
                                    BaseNativeAd2<A, V> ad2, FunAdInteractionListener listener);

    public abstract void showExpress(Activity activity, ExpressInflater inflater, String requestId, A ad,
                                     BaseNativeAd2<A, V> ad2, FunAdInteractionListener listener);
}
