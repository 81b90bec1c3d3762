package com.milavia.ad.sdk.channel.model.baidu;

import com.milavia.ad.sdk.FunModuleAdSlot;

/**
 * Request settings of the Baidu module: the sub channel of the Baidu content (CPU) feed.
 */
public class FunModuleAdSlotBaidu extends FunModuleAdSlot {
    public final String nativeCpuSubChannelId;

    private FunModuleAdSlotBaidu(String nativeCpuSubChannelId) {
        this.nativeCpuSubChannelId = nativeCpuSubChannelId;
    }

    public static class Builder {
        private String nativeCpuSubChannelId;

        public Builder setNativeCpuSubChannelId(String nativeCpuSubChannelId) {
            this.nativeCpuSubChannelId = nativeCpuSubChannelId;
            return this;
        }

        public FunModuleAdSlotBaidu build() {
            return new FunModuleAdSlotBaidu(nativeCpuSubChannelId);
        }
    }
}
