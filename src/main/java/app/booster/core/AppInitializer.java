package app.booster.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Which ad rule (placement) governs each ad channel and each ad loader key; a name that is not listed has no rule.
 */
public final class AppInitializer {
    /** Placement of each ad channel, as FLAdLoader is built with it. */
    public static final Map<String, AdConfig.RiskLevel> channelConfigs = new HashMap<>();
    /** Placement of each ad loader key, as SyncFLAdLoader is built with it. */
    public static final Map<String, AdConfig.RiskLevel> configsByKey = new HashMap<>();

    private AppInitializer() {
    }
}
