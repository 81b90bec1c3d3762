// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad request: the placement id (sid), the wished size of an express ad in pixels or dp, and how many ads.
 */
public class FunAdSlot {
    private final String sid;
    private final int expressWidth;
    private final int expressHeight;
    private final int adCount;
    private final boolean smallImgStyle;
    private final Map<String, FunModuleAdSlot> moduleAdSlots;

    private FunAdSlot(Builder builder) {
        this.sid = builder.sid;
        this.expressWidth = builder.expressWidth;
        this.expressHeight = builder.expressHeight;
        this.adCount = builder.adCount;
        this.smallImgStyle = builder.smallImgStyle;
        this.moduleAdSlots = new HashMap<>(builder.moduleAdSlots);
    }

    public String getSid() {
        return sid;
    }

    public int getExpressWidth() {
        return expressWidth;
    }

    public int getExpressHeight() {
        return expressHeight;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private String sid;
        private int expressWidth;
        private int expressHeight;
        private int adCount = 1;
        private boolean smallImgStyle;
        private final Map<String, FunModuleAdSlot> moduleAdSlots = new HashMap<>();

        public Builder setSid(String sid) {
            this.sid = sid;
            return this;
        }

        public Builder setExpressWidth(int expressWidth) {
            this.expressWidth = expressWidth;
            return this;
        }

        public Builder setExpressHeight(int expressHeight) {
            this.expressHeight = expressHeight;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setSmallImgStyle(boolean smallImgStyle) {
            this.smallImgStyle = smallImgStyle;
            return this;
        }

        public Builder putModuleAdSlot(String module, FunModuleAdSlot slot) {
            moduleAdSlots.put(module, slot);
            return this;
        }

        public FunAdSlot build() {
            return new FunAdSlot(this);
        }
    }
}
