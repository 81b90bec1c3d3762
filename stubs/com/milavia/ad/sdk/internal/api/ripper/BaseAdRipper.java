// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk.internal.api.ripper;

import com.milavia.ad.sdk.internal.api.config.Ssp;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

/**
 * Base of the channel rippers: a ripper reads an ad of its placement and never lets an error escape.
 */
public abstract class BaseAdRipper implements AdRipper {
    protected final Ssp.Pid pid;

    public BaseAdRipper(Ssp.Pid pid) {
        this.pid = pid;
    }

    @Override
    public RippedAd getRippedAd(Object ad) {
        if (ad == null) {
            return null;
        }
        try {
            return getRippedAdInternal(ad);
        } catch (Exception e) {
            LogPrinter.e(e.getMessage());
            return null;
        }
    }

    public abstract RippedAd getRippedAdInternal(Object object);
}
