// Stand-in for the Huawei HMS Ads SDK (com.huawei.hms.ads), which no public registry serves: called members only.
package com.huawei.hms.ads;

/**
 * Size of a banner in dp.
 */
public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize(360, 57);

    public final int width;
    public final int height;

    public BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
