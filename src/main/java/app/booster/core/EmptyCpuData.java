package app.booster.core;

import com.baidu.mobads.sdk.api.IBasicCPUData;

/**
 * A feed item that the app places among the content items itself (an ad slot): where it sits, its rank,
 * its ad type and whether it is switched on.
 */
public abstract class EmptyCpuData implements IBasicCPUData {
    public boolean enabled;
    public int position;
    public int rank;
    public String text;
}
