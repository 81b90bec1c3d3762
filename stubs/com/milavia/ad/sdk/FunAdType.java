// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

import com.milavia.ad.sdk.internal.api.config.Ssp;

/**
 * The kind of ad a channel placement (pid) serves.
 */
public class FunAdType {
    public enum AdType {
        NATIVE,
        SPLASH,
        BANNER,
        INTERSTITIAL
    }

    public final Ssp.Pid pid;
    public final AdType adType;

    private FunAdType(Ssp.Pid pid, AdType adType) {
        this.pid = pid;
        this.adType = adType;
    }

    public static FunAdType obtainType(Ssp.Pid pid, AdType adType) {
        return new FunAdType(pid, adType);
    }
}
