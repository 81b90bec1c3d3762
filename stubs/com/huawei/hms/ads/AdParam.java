// Stand-in for the Huawei HMS Ads SDK (com.huawei.hms.ads), which no public registry serves: called members only.
package com.huawei.hms.ads;

/**
 * Parameters of one ad request.
 */
public class AdParam {
    /** Error code of a request that found no ad. */
    public static final int ERROR_CODE_NO_AD = 3;

    private AdParam() {
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
