// Stand-in for the BeiZi fusion ad SDK (com.beizi.fusion), which no public registry serves: called members only.
package com.beizi.fusion;

/**
 * The stand-in's test switch: with noFill set, every request fails with ERROR_NO_AD.
 */
public final class BeiZis {
    public static volatile boolean noFill = false;
    public static final int ERROR_NO_AD = 3;

    private BeiZis() {
    }
}
