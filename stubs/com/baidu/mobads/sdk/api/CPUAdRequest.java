// Stand-in for the Baidu content (CPU) SDK, which no registry serves: called members only.
package com.baidu.mobads.sdk.api;

/**
 * Extra parameters of a content feed request: the sub channel and how app downloads are confirmed.
 */
public class CPUAdRequest {
    public final int downloadAppConfirmPolicy;
    public final String subChannelId;

    private CPUAdRequest(Builder builder) {
        downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
        subChannelId = builder.subChannelId;
    }

    public static class Builder {
        private int downloadAppConfirmPolicy;
        private String subChannelId;

        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            this.subChannelId = subChannelId;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
