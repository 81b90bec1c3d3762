// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

/**
 * The ad network's own native ad object behind a native ad: exactly one field is set, for the channel that
 * filled it (Baidu, CSJ, GDT or Kuaishou), or none for other channels.
 */
public class ChannelNativeAds {
    public Object baiduNative;
    public Object csjNative;
    public Object gdtNative;
    public Object ksNative;
}
