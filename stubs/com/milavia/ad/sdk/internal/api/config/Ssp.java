// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk.internal.api.config;

/**
 * A supply-side platform (ad channel) of the SDK's configuration.
 */
public class Ssp {
    /** One placement of a channel: the channel's own ad id and the kind of ad it serves. */
    public static class Pid {
        public final String pid;
        public final String type;

        public Pid(String pid, String type) {
            this.pid = pid;
            this.type = type;
        }
    }
}
