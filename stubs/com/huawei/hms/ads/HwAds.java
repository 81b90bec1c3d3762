// Stand-in for the Huawei HMS Ads SDK (com.huawei.hms.ads), which no public registry serves: called members only.
package com.huawei.hms.ads;

/**
 * The stand-in's test switch: with noFill set, every request answers AdParam.ERROR_CODE_NO_AD.
 */
public final class HwAds {
    public static volatile boolean noFill = false;

    private HwAds() {
    }
}
