// Stand-in for the MapleHaze ad SDK (com.maplehaze.adsdk), which no public registry serves: called members only.
package com.maplehaze.adsdk.video;

/**
 * A rewarded video ad of the MapleHaze SDK; the app only tells it apart by its type.
 */
public class RewardVideoAd {
}
