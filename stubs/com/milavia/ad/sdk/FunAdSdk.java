// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

/**
 * Entry point of the ad aggregation SDK. Set noFill to make every request answer "no fill".
 */
public final class FunAdSdk {
    /** Test switch: when true, every load answers with an error (no fill). */
    public static volatile boolean noFill = false;

    private static final FunAdFactory adFactory = new FunAdFactory();
    private static final FunAdConfig funAdConfig = new FunAdConfig();
    private static boolean logEnabled = false;

    private FunAdSdk() {
    }

    public static FunAdFactory getAdFactory() {
        return adFactory;
    }

    public static FunAdConfig getFunAdConfig() {
        return funAdConfig;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
