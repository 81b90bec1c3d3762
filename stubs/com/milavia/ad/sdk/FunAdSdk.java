// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

import com.milavia.ad.sdk.internal.api.config.Ssp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point of the ad aggregation SDK. Set noFill to make every request answer "no fill".
 */
public final class FunAdSdk {
    /** Test switch: when true, every load the stand-in fills itself answers with an error (no fill). */
    public static volatile boolean noFill = false;

    /**
     * The SDK's slot configuration, which the real SDK fetches from its server: the channel placement that serves a
     * slot (sid). The ad factory hands such a slot to the channel adapter registered for the placement's type; a slot
     * without one the stand-in fills itself.
     */
    public static final Map<String, Ssp.Pid> slotChannels = new ConcurrentHashMap<>();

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
