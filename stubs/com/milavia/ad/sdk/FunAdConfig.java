// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

/**
 * The SDK's global settings.
 */
public class FunAdConfig {
    /** Whether video ads play with sound. */
    public boolean isVideoSoundEnable = false;
}
