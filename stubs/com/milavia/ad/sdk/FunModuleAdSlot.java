// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

/**
 * Extra request settings for one channel module, put into a FunAdSlot under the module's key.
 */
public abstract class FunModuleAdSlot {
}
